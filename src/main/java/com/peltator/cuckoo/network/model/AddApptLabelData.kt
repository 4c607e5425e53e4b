package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A titled section of the new-appointment details: labelTitle heads it and each labelDetail entry
 * is one left/right label row.
 */
@Keep
data class AddApptLabelData(
    @SerializedName("labelTitle") val labelTitle: String,
    @SerializedName("labelDetail") val labelDetail: ArrayList<LabelGeneralData>
)
