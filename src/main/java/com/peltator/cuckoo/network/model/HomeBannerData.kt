/*
 * Describes one home banner read from JSON and, through directToWebPage, sends its link either to
 * an external browser or to the activity's own web page opener.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import app.cuckoo.inject.BaseActivity
import app.ui.dialog.LinkUtils
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBannerData(
    @SerializedName("bannerName")
    val bannerName: String,

    @SerializedName("imageURL")
    val imageUrl: String,

    @SerializedName("directToURL")
    val directToUrl: String,

    @SerializedName("seq")
    val seq: Int,

    @SerializedName("viewByExternalBrowser")
    val viewByExternalBrowser: Boolean
) {
    /**
     * Does nothing when directToUrl is empty; otherwise viewByExternalBrowser picks the route, and
     * the in-app route also receives bannerName.
     */
    fun directToWebPage(activity: BaseActivity<*>) {
        if (directToUrl.isNotEmpty()) {
            if (viewByExternalBrowser) {
                LinkUtils.openUrlInChrome(activity, directToUrl)
            } else {
                activity.openWebPage(bannerName, directToUrl)
            }
        }
    }

    /**
     * Empty companion that lets extension functions be declared on HomeBannerData.Companion.
     */
    companion object
}
