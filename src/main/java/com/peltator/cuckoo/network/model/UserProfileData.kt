/*
 * Holds a user's profile as parsed by Gson from JSON, each property taken from its SerializedName
 * key; the var properties can be edited in place after parsing.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves this class and its fields through code shrinking so reflection-based parsing
 * still finds them.
 */
@Keep
data class UserProfileData(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("maskNRIC")
    val maskNRIC: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("contactNo")
    var contactNo: String,
    @SerializedName("dob")
    var dob: String,
    @SerializedName("profilePic_URL")
    val profilePicUrl: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("unreadMsgNo")
    var unreadMsgNo: Int,
    @SerializedName("isPasseKYC")
    val isPasseKyc: Boolean
)
