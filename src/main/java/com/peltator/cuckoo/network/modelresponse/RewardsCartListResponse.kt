/*
 * Gson maps a rewards cart reply into the user name, the total point balance and a list of
 * RewardsCartMainItem entries.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.peltator.cuckoo.network.model.RewardsCartMainItem
import java.util.ArrayList

@Keep
data class RewardsCartListResponse (
    @SerializedName("username")
    val username: String,

    @SerializedName("userTotalPoint")
    val userTotalPoint: Int,

    @SerializedName("cartList")
    val cartList: ArrayList<RewardsCartMainItem>
)
