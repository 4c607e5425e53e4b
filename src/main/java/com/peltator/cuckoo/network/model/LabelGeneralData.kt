/*
 * Pairs a left and a right label, mapped from JSON by Gson.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelGeneralData(
    @SerializedName("labelLeft") val labelLeft: String,
    @SerializedName("labelRight") val labelRight: String
)
