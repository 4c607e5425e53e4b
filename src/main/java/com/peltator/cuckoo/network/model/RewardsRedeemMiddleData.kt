/*
 * Gson-mapped row of reward details: display labels, a button name, a value, a message to show
 * after the click, and flags for copying or opening a new web view.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsRedeemMiddleData(
    @SerializedName("labelTitle")
    val labelTitle: String,

    @SerializedName("label_01")
    val label01: String,
    @SerializedName("label_02")
    val label02: String,
    @SerializedName("label_03")
    val label03: String,

    @SerializedName("is4Copy")
    val is4Copy: Boolean,
    @SerializedName("is4OpenNewWebView")
    val is4OpenNewWebView: Boolean,
    @SerializedName("nameOfBtn2Click")
    val nameOfBtn2Click: String,
    @SerializedName("value")
    val value: String,

    @SerializedName("msg2ShowAfterClickBtn")
    val msg2ShowAfterClickBtn: String
) {
    /**
     * Joins the non-empty labels with newlines, with none before label01. For example, "A", "",
     * "C" gives "A\nC". If label01 is empty, the result starts with a newline.
     */
    fun combinedAllLabelText(): String {

        return "${if (label01.isNotEmpty()) label01 else ""}" + "${if (label02.isNotEmpty()) "\n$label02" else ""}" +
                "${if (label03.isNotEmpty()) "\n$label03" else ""}"
    }
}
