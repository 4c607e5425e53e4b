/*
 * Holds one home navigation entry, an id, a name and an integer under the image key, mapped from
 * JSON.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeNavItem(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: Int
)
