/*
 * Holds one billing detail row that Gson fills from the JSON keys named in each @SerializedName,
 * including a nested itemDetail list of label entries.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingDetailListingData(
    @SerializedName("id")
    val id: String,

    @SerializedName("label_01")
    val label01: String,

    @SerializedName("download_URL")
    val downloadUrl: String,

    @SerializedName("value")
    val value: Double,

    @SerializedName("isSelectable")
    val isSelectable: Boolean,

    @SerializedName("itemDetail")
    val itemDetail: ArrayList<LabelGeneralData>
)
