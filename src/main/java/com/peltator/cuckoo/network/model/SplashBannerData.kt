/*
 * Describes a splash banner received as JSON: its image, target link, sequence number and the text
 * and colors of three buttons. It also sends a tap on the banner to either an external browser or
 * the app's own web page screen.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.cuckoo.inject.BaseActivity

import app.ui.dialog.LinkUtils

@Keep
data class SplashBannerData(
    @field:SerializedName("bannerName")
    val bannerName: String,
    @field:SerializedName("imageURL")
    val imageURL: String,
    @field:SerializedName("directToURL")
    val directToUrl: String,
    @field:SerializedName("seq")
    val seq: Int,
    @field:SerializedName("viewByExternalBrowser")
    val viewByExternalBrowser: Boolean,
    @field:SerializedName("closeText")
    val closeText: String,
    @field:SerializedName("closeColorFont")
    val closeColorFont: String,
    @field:SerializedName("closeColorBg")
    val closeColorBg: String,
    @field:SerializedName("findOutMoreText")
    val findOutMoreText: String,
    @field:SerializedName("findOutMoreColorFont")
    val findOutMoreColorFont: String,
    @field:SerializedName("findOutMoreColorBg")
    val findOutMoreColorBg: String,
    @field:SerializedName("notShowAgainText")
    val notShowAgainText: String,
    @field:SerializedName("notShowAgainColorFont")
    val notShowAgainColorFont: String,
    @field:SerializedName("notShowAgainColorBg")
    val notShowAgainColorBg: String,
) {
    /**
     * viewByExternalBrowser picks the route: true goes to LinkUtils.openUrlInChrome with the URL
     * alone, while false goes to the activity's openWebPage, which also gets bannerName.
     */
    fun directToWebPage(activity: BaseActivity<*>) {
        // An empty directToUrl skips both branches, so the call then opens nothing.
        if (directToUrl.isNotEmpty()) {
            if (viewByExternalBrowser) LinkUtils.openUrlInChrome(activity, directToUrl)
            else activity.openWebPage(bannerName, directToUrl)
        }
    }
}
