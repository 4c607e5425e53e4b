/*
 * Describes an extra button sent by the server: its label, its link, and flags marking that link
 * as a URL, phone number or email.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ApptDetailOtherButtonData(
    @SerializedName("otherBtn_DisplayName")
    val otherBtnDisplayName: String,

    @SerializedName("otherBtn_Link")
    val otherBtnLink: String,

    @SerializedName("isURL")
    val isUrl: Boolean,

    @SerializedName("isTel")
    val isTel: Boolean,

    @SerializedName("isEmail")
    val isEmail: Boolean,
)
