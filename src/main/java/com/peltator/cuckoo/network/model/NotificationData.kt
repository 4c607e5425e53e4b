/*
 * Holds one notification as parsed by Gson; isRead is a var, so the read flag can change on the
 * same instance.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationData(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("label_02") val label02: String,
    @SerializedName("isRead") var isRead: Boolean,
    @SerializedName("bgColor") val bgColor: String
) {
    // UI-only state, kept out of equals/hashCode/toString/copy
    var isEditSelected: Boolean = false
}
