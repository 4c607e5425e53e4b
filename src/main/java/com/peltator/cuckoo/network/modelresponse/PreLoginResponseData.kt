/*
 * Gson maps the server's pre-login reply onto these fields: a user name, an app page or external
 * link to open, and message and button text.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreLoginResponseData (
    @SerializedName("username")
    val username: String,

    @SerializedName("appPage2Go")
    val appPage2Go: String,

    @SerializedName("isExternalLink")
    val isExternalLink: Boolean,

    @SerializedName("externalLink2Go")
    val externalLink2Go: String,

    @SerializedName("messageDisplay")
    val messageDisplay: String,

    @SerializedName("btnDisplayText")
    val btnDisplayText: String,
)
