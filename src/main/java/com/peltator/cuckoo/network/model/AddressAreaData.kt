package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An area of a postcode; its name is what the address stores as area.
 */
@Keep
data class AddressAreaData(
    @SerializedName("areaName") val areaName: String
)
