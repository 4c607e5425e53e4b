/*
 * Describes one invoice listing row: a label, a selectable flag, a download URL and itemDetail, a
 * list of left/right label pairs.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class InvoiceDetailListingData(
    @SerializedName("id") val id: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("isSelectable") val isSelectable: Boolean,
    @SerializedName("download_URL") val downloadUrl: String,
    @SerializedName("itemDetail") val itemDetail: ArrayList<LabelGeneralData>,
)
