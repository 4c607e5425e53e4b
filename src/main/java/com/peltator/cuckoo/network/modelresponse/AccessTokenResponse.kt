/*
 * Maps the access_token, token_type and expires_sec JSON keys onto properties, and @Keep protects
 * the class from removal during minification.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_sec")
    val expiresSec: Int
)
