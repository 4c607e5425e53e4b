/*
 * Gson-mapped rewards item with labels, an image URL, a point total and quantity limits; only qty
 * and maxQty can be reassigned.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsData(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("label_03") val label03: String,
    @SerializedName("footerlabel_01") val footerlabel01: String?,
    @SerializedName("footerlabel_02") val footerlabel02: String?,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("totalPoint") val totalPoint: Int,
    @SerializedName("qty") var qty: Int,
    @SerializedName("maxQTY") var maxQty: Int
) {
    companion object

    fun needShowLabel02(): Boolean {
        // Only emptiness is checked, so a label of spaces still shows.
        return label02.isNotEmpty()
    }
}
