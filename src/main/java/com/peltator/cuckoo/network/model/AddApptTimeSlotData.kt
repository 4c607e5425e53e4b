package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One time slot of the chosen day: slotTime is sent back when booking (e.g. "09:30"), displaySlot
 * is the text shown, and bookAvailable false greys the slot out.
 */
@Keep
data class AddApptTimeSlotData(
    @SerializedName("slotTime") val slotTime: String,
    @SerializedName("displaySlot") val displaySlot: String,
    @SerializedName("bookAvailable") val bookAvailable: Boolean
)
