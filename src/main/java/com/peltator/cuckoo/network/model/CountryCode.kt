/*
 * Pairs a country name and the dialling code read from country_code with the integer stored under
 * img_res.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryCode(
    @SerializedName("name")
    val name: String,

    @SerializedName("country_code")
    val mobileCode: String,

    @SerializedName("img_res")
    val imgRes: Int
)
