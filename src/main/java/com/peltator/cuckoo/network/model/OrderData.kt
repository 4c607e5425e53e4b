/*
 * Holds one order entry parsed by Gson, with labels, footer texts, an image link and an optional
 * colour for the second footer label.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderData(
    @SerializedName("footerlabel_02_ColorCode") val footerlabel02ColorCode: String?,
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("label_03") val label03: String,
    @SerializedName("footerlabel_01") val footerlabel01: String,
    @SerializedName("footerlabel_02") val footerlabel02: String,
    @SerializedName("img_url") val imgUrl: String
) {
    /**
     * Returns black when no colour was sent, so callers always receive a string.
     */
    fun obtainFooterLabel02ColorHex(): String {
        return footerlabel02ColorCode ?: "#000000"
    }
}
