/*
 * Carries one billing summary item mapped from JSON, pairing two labels, a footer label and an
 * image URL with a numeric value.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingGeneralData(
    @SerializedName("id")
    val id: String,

    @SerializedName("label_01")
    val label01: String,

    @SerializedName("label_02")
    val label02: String,

    @SerializedName("footerlabel_01")
    val footerlabel01: String,

    @SerializedName("img_url")
    val imgUrl: String,

    @SerializedName("value")
    val value: Double

)
