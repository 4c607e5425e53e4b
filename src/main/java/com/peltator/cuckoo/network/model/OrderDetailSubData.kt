/*
 * Holds one titled group of label entries, filled by Gson from the annotated JSON keys.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderDetailSubData(
	@SerializedName("labelTitle")
	val labelTitle: String,
	@SerializedName("labelDetail")
	val labelDetail: ArrayList<LabelGeneralData>
)
