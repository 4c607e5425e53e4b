/*
 * Carries the rewards summary read by Gson from JSON: the user name, the total points and the item
 * count in the cart.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardsMainInfoResponse(
    @SerializedName("userName")
    val userName: String,

    @SerializedName("userTotalPoint")
    val userTotalPoint: Int,

    @SerializedName("qtyInCart")
    val qtyInCart: Int
)
