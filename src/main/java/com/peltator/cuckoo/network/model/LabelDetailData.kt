/*
 * Holds a title and up to three optional labels, and joins them into one multi-line text.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelDetailData(
    @SerializedName("labelTitle") val labelTitle: String,
    @SerializedName("label_01") val label01: String?,
    @SerializedName("label_02") val label02: String?,
    @SerializedName("label_03") val label03: String?
) {
    /**
     * Only labels two and three get a leading newline, so label01 null with label02 "A" and
     * label03 "B" yields "\nA\nB".
     */
    fun combinedAllLabelText(): String {
        val label01Text = if (!label01.isNullOrEmpty()) label01 else ""
        val label02Text = if (!label02.isNullOrEmpty()) "\n$label02" else ""
        val label03Text = if (!label03.isNullOrEmpty()) "\n$label03" else ""
        return "$label01Text$label02Text$label03Text"
    }
}
