/*
 * Carries the registration reply, which holds only the user name.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserRegisterResponse(
    @SerializedName("username")
    val username: String,
)
