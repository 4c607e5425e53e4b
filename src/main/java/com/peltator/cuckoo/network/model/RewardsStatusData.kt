/*
 * Gson-mapped reward status: an id with a single label.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsStatusData(
    @SerializedName("id")
    val id: String,
    @SerializedName("label_01")
    val label01: String
)
