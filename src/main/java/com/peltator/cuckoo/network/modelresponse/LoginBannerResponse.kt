/*
 * Parses a single image URL from the imageURL JSON key.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginBannerResponse(
    @SerializedName("imageURL")
    val imageUrl: String
)
