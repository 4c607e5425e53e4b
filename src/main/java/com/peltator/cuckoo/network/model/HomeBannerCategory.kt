/*
 * Describes one home banner category read from JSON, with its id, name, seq ordering value and a
 * mutable list of banners.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBannerCategory(
    @SerializedName("categoryID")
    val categoryId: Int,

    @SerializedName("categoryName")
    val categoryName: String,

    @SerializedName("seq")
    val seq: Int
) {
    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it.
     */
    var bannerItems: ArrayList<HomeBannerData> = ArrayList()
}
