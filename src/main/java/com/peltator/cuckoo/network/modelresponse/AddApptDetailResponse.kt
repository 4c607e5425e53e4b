/*
 * Holds a detail reply made of an id, a username, the isWithDate and isWithTime flags, and
 * labelItems parsed as an ArrayList of AddApptLabelData.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.peltator.cuckoo.network.model.AddApptLabelData
import java.util.ArrayList

@Keep
data class AddApptDetailResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("isWithDate")
    val isWithDate: Boolean,
    @SerializedName("isWithTime")
    val isWithTime: Boolean,
    @SerializedName("labelItems")
    val labelItems: ArrayList<AddApptLabelData>
)
