/*
 * Gson-mapped cart line for a rewards item, with helpers the UI can call to decide whether to show
 * the second label and an over-limit warning.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication

@Keep
data class RewardsCartSubItem(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("totalPoint") val totalPoint: Int,
    @SerializedName("qty") var qty: Int,
    @SerializedName("maxQTY") var maxQty: Int,
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("label_03") val label03: String,
    @SerializedName("footerlabel_01") val footerlabel01: String,
    @SerializedName("footerlabel_02") val footerlabel02: String,
    @SerializedName("img_url") val imgUrl: String
) {
    companion object

    fun maxQtyWarningText(): String {
        // Reads the string through MyApplication.instance, so it needs that instance in place when
        // called; maxQty fills the format argument.
        return MyApplication.instance.getString(R.string.my_cart_over_max_qty_message, maxQty)
    }

    fun needShowLabel02(): Boolean {
        return label02.isNotEmpty()
    }

    fun needShowMaxWarning(): Boolean {
        // The check is strictly greater, so qty 5 with maxQty 5 shows no warning, but qty 6 does.
        return qty > maxQty
    }
}
