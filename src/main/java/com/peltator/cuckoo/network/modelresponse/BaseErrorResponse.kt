/*
 * Holds an error reply; data and message are nullable, so a missing key leaves them null.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseErrorResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: String?,
    @SerializedName("message")
    val message: String?
)
