package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * One day offered for a new appointment. date is an ISO local date-time such as
 * "2024-05-01T00:00:00"; localDateTimeData reads it on each call, so a malformed date throws there.
 */
@Keep
data class AddApptDaySlotData(
    @SerializedName("date") val date: String,
    @SerializedName("isAvailable") val isAvailable: Boolean
) {
    val localDateTimeData: LocalDateTime
        get() = LocalDateTime.parse(date)
}
