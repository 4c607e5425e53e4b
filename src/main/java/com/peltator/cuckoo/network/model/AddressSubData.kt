/*
 * Holds one saved address that Gson parses, with a numeric id and mutable fields so the entry can
 * be edited in place. Its three checks look only at the postcode, area and state strings and
 * report which of them are still empty.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressSubData(
    @SerializedName("id"               ) val id               : Int              ,
    @SerializedName("userName"         ) val userName           : String           ,
    @SerializedName("recipientName"    ) var recipientName      : String           ,
    @SerializedName("add1"             ) var add1               : String           ,
    @SerializedName("add2"             ) var add2               : String           ,
    @SerializedName("add3"             ) var add3               : String           ,
    @SerializedName("postcode"         ) var postcode           : String           ,
    @SerializedName("area"             ) var area               : String           ,
    @SerializedName("state"            ) var state              : String           ,
    @SerializedName("country"          ) var country            : String           ,
    @SerializedName("contactNo"        ) var contactNo          : String           ,
    @SerializedName("email"            ) var email              : String           ,
    @SerializedName("isDefaultAddress" ) var isDefaultAddress   : Boolean          ,
    @SerializedName("countryCode"      ) var countryCode        : String           ,
    @SerializedName("stateCode"        ) var stateCode          : String           ,
    @SerializedName("areaCode"         ) var areaCode           : String           ,
) {
    companion object

    /**
     * True only when a postcode is set but area is not. Postcode "50000" with area "" gives true,
     * but both empty gives false, a case that isPostcodeAreaEmpty reports instead.
     */
    fun isOnlyAreaEmpty(): Boolean {
        return postcode.isNotEmpty() && area.isEmpty()
    }

    /**
     * True only when both are empty; a value of only spaces counts as filled, because isEmpty
     * checks length alone.
     */
    fun isPostcodeAreaEmpty(): Boolean {
        return postcode.isEmpty() && area.isEmpty()
    }

    fun isStateEmpty(): Boolean {
        return state.isEmpty()
    }
}
