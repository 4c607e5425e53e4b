/*
 * Holds one invoice detail response parsed by Gson, with JSON keys mapped to properties and
 * detailListing nesting the selectable rows shown beneath the header.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keep stops code shrinking from renaming the fields Gson fills by reflection.
 */
@Keep
data class InvoiceDetailData(
    @SerializedName("id") val id: String,
    @SerializedName("headerLabel") val headerLabel: String,
    @SerializedName("label_01") val label01: String,
    @SerializedName("image_URL") val imageUrl: String,
    @SerializedName("maxDateFrom") val maxDateFrom: String,
    @SerializedName("maxDateTo") val maxDateTo: String,
    @SerializedName("defaultDateFrom") val defaultDateFrom: String,
    @SerializedName("defaultDateTo") val defaultDateTo: String,
    @SerializedName("detailListing") val detailListing: ArrayList<InvoiceDetailListingData>
)
