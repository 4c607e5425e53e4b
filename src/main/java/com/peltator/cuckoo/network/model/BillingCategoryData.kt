/*
 * Pairs a billing category id with its single display label, mapped from JSON.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BillingCategoryData(
    @SerializedName("id")
    val id: String,

    @SerializedName("label_01")
    val label01: String,
)
