/*
 * Pairs a category id with one label, both read from JSON by Gson.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderCategory(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String
)
