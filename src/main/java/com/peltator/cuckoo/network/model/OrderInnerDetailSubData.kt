/*
 * Holds one detail row's labels, a value with its download link, a colored label and an image
 * link, all read by Gson as strings; obtainLabel05ColorCode supplies a grey fallback color.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderInnerDetailSubData(
    @SerializedName("label_01")
    val label01: String,
    @SerializedName("label_02")
    val label02: String,
    @SerializedName("label_03")
    val label03: String,
    @SerializedName("label_04")
    val label04: String,
    @SerializedName("valueLabel_04")
    val valueLabel04: String,
    @SerializedName("valueLabel_04_DownloadURL")
    val valueLabel04DownloadUrl: String,
    @SerializedName("label_05")
    val label05: String,
    @SerializedName("label_05_ColorCode")
    val label05ColorCode: String,
    @SerializedName("img_url")
    val imgUrl: String
){
    fun obtainLabel05ColorCode() : String{
        // A non-empty value is returned unchanged, while "" falls back to "#666666".
        if (label05ColorCode.isNotEmpty()){
            return label05ColorCode
        }else{
            return "#666666"
        }
    }
}
