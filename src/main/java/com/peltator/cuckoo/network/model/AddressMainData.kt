/*
 * Holds one address entry that Gson parses from JSON keys such as label_02 and footerlabel_01. It
 * also builds a three-line display string from some of those fields.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressMainData(

    @SerializedName("id"                      ) val id                     : String,
    @SerializedName("label_01"                ) val label01                : String,
    @SerializedName("label_02"                ) val label02                : String,
    @SerializedName("label_03"                ) val label03                : String,
    @SerializedName("footerlabel_01"          ) val footerlabel01          : String,
    @SerializedName("footerlabel_02"          ) val footerlabel02          : String,
    @SerializedName("footerlabel_03"          ) val footerlabel03          : String,
    @SerializedName("footerlabel_03_ColorCode") val footerlabel03ColorCode : String
) {
    /**
     * Joins label02, label03 and footerlabel01 with newlines, so "A", "B" and "C" give "A\nB\nC".
     * label01 and the other footer fields are left out, and an empty field still leaves its line
     * break.
     */
    fun showFullAddress(): String {
        return "$label02\n$label03\n$footerlabel01"
    }
}
