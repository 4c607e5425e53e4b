/*
 * Holds a user's general account data as parsed by Gson from JSON, each property filled from the
 * key in its SerializedName annotation. Two helpers turn the billing and point totals into display
 * labels via the application's string resources.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lanvafen.core.extension.commaFloatString
import com.lanvafen.core.extension.commaNumberString
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which
 * reflection-based parsing needs.
 */
@Keep
data class UserGeneralData (
    @SerializedName("username")
    val username: String,
    @SerializedName("maskNRIC")
    val maskNRIC: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("contactNo")
    val contactNo: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("totalPoint")
    val totalPoint: Int,
    @SerializedName("totalBilling")
    val totalBilling: Double,
    @SerializedName("isPending_SecurityQuestion")
    var isPendingSecurity: Boolean,
    @SerializedName("isPending_eKYC")
    val isPendingEkyc: Boolean,
    @SerializedName("eKYC_URL")
    val ekycUrl: String,
    @SerializedName("label_01")
    val label01: String,
    @SerializedName("label_02")
    val label02: String,
    @SerializedName("isRequestLogOut")
    val isRequestLogOut: Boolean,
    @SerializedName("isPassed_EKYC")
    val isPassedEkyc: Boolean,
    @SerializedName("isRequestUpdateApp")
    val isRequestUpdateApp: Boolean,
    @SerializedName("unreadMsgNo")
    val unreadMsgNo: Int,
    @SerializedName("qtyAvailableAppointment")
    val qtyAvailableAppointment: String
){
    /**
     * Formats totalBilling with commaFloatString and fills it into the label_general_price format
     * string, resolved through the MyApplication instance.
     */
    fun createBillingLabel():String{
        val mContext= MyApplication.instance
        return MyApplication.getInstance().getString(R.string.label_general_price,  totalBilling.commaFloatString )
    }

    /**
     * Same as the billing label, but the integer totalPoint goes through commaNumberString into
     * label_rewards_points.
     */
    fun createTotalPointLabel():String{
        val mContext= MyApplication.instance
        return MyApplication.getInstance().getString(R.string.label_rewards_points,   totalPoint.commaNumberString )
    }
}
