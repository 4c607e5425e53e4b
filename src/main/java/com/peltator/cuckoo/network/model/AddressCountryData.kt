package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same id and label_01 JSON shape as AddressStateData.
 */
@Keep
data class AddressCountryData(

    @SerializedName("id"      ) val id      : String,
    @SerializedName("label_01") val label01 : String
)
