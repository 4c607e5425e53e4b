/*
 * Carries the AddressMainData entries from the addressList key together with the
 * isAllowToAddNewAddress flag, both parsed by Gson.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.peltator.cuckoo.network.model.AddressMainData
import java.util.ArrayList

@Keep
data class AddressListResponse(
    @SerializedName("isAllowToAddNewAddress")
    val isAllowToAddNewAddress: Boolean,
    @SerializedName("addressList")
    val addressList: ArrayList<AddressMainData>
)
