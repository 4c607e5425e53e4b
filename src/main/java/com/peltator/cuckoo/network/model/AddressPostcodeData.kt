/*
 * Gson model for a postcode entry, pairing an id with its label_01 display text.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressPostcodeData(

    @SerializedName("id"      ) val id      : String,
    @SerializedName("label_01") val label01 : String
)
