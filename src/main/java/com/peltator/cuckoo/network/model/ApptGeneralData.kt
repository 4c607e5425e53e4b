/*
 * Carries one appointment summary row parsed from JSON: three labels, two footer labels, an image
 * URL and the name of the detail page to open.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ApptGeneralData(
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

    @SerializedName("detailPage2Go")
    val detailPage2Go: String,
) {
    /**
     * An empty companion lets extension members be declared on ApptGeneralData.Companion.
     */
    companion object
}
