/*
 * Holds an appointment detail payload mapped from JSON by serialized name: a top card, a list of
 * general labels, a bottom detail block and a cancel flag.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class ApptDetailNotAvailableData(
    @SerializedName("id")
    val id: String,

    @SerializedName("isAllowCancel")
    val isAllowCancel: Boolean,

    @SerializedName("upperPart")
    val upperPart: ApptDetailCardData,

    // The server's key is spelled "middelPart".
    @SerializedName("middelPart")
    val middlePart: ArrayList<LabelGeneralData>,

    @SerializedName("bottomPart")
    val bottomPart: LabelDetailData,
)
