/*
 * Describes one step of an order's status, with its sequence number, label, flags for current,
 * passed or next, and the icon and colors to draw it, parsed by Gson.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderStatusData(
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("label_01")
    val label01: String,
    @SerializedName("isCurrent")
    val isCurrent: Boolean,
    @SerializedName("isPass")
    val isPass: Boolean,
    @SerializedName("isNext")
    val isNext: Boolean,
    @SerializedName("imgURL")
    val imgUrl: String,
    @SerializedName("fontColor")
    val fontColor: String,
    @SerializedName("nextLineColor")
    val nextLineColor: String
)
