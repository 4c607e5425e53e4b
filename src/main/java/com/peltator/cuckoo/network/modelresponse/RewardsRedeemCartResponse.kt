/*
 * Carries the redeem reply: JSON key userName fills username, and isRequest_eKYC with eKYC_URL say
 * whether and where eKYC is requested.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardsRedeemCartResponse (
    @SerializedName("userName")
    val username: String,

    @SerializedName("isRequest_eKYC")
    val isRequestEkyc: Boolean,

    @SerializedName("eKYC_URL")
    val ekycUrl: String
)
