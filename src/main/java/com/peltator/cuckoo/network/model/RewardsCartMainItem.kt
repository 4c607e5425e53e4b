/*
 * Groups RewardsCartSubItem entries under a category name, filled by Gson from the annotated keys.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardsCartMainItem(
    @SerializedName("categoryName")
    val categoryName:String,
    @SerializedName("items")
    val items:ArrayList<RewardsCartSubItem>
)
