/*
 * Gson-mapped entry in the rewards point log, with display labels, an image URL and a helper that
 * readies label01 for multi-line display.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsPointLogData(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("label_03") val label03: String,
    @SerializedName("footerlabel_01") val footerlabel01: String,
    @SerializedName("footerlabel_02") val footerlabel02: String,
    @SerializedName("img_url") val imgUrl: String
) {
    // Turns literal "\n" escape sequences from the server into real line breaks
    fun processLabel01(): String {
        // The Kotlin literal "\\n" is a backslash followed by n, and every occurrence is replaced,
        // so "A\\nB" becomes two lines.
        return label01.replace("\\n", "\n")
    }
}
