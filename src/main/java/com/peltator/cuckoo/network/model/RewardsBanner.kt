/*
 * Holds one rewards banner: an id, a label and its list of RewardsData items, filled by Gson.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardsBanner(
    @SerializedName("id")
    val id:String,
    @SerializedName("label_01")
    val label01:String,
    @SerializedName("itemList")
    val itemList:ArrayList<RewardsData>
)
