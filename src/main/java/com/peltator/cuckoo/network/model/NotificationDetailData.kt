/*
 * Holds one notification's detail as parsed from JSON, with Gson mapping each server key to its
 * property through the serialized name.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationDetailData(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("foundOutMore_URL") val foundOutMoreUrl: String?,
    @SerializedName("banner_Url") val bannerUrl: String?,
    @SerializedName("isViewAtBrowser_FoundOutMore") val isViewAtBrowserFoundOutMore: Boolean
)
