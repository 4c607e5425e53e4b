/*
 * Holds one item that Gson parses from JSON, mapping snake_case keys such as label_01 and img_url
 * onto Kotlin properties.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isChecked is the only var, so it can change after parsing, while isCheckable stays read-only.
 */
@Keep
data class WkGeneralData(
    @SerializedName("id")
    val id: String,
    @SerializedName("label_01")
    val label01: String,
    @SerializedName("label_02")
    val label02: String,
    @SerializedName("label_03")
    val label03: String,
    @SerializedName("footerlabel_01")
    val footerlabel01: String,
    @SerializedName("footerlabel_02")
    val footerlabel02: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("isChecked")
    var isChecked: Boolean,
    @SerializedName("isCheckAble")
    val isCheckable: Boolean
)
