/*
 * Gson-mapped details of one reward, keyed by id: an upper summary block, a list of middle rows
 * and a list of bottom labels.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class RewardsRedeemDetailsData(
    @SerializedName("id")
    val id: String,
    @SerializedName("upperPart")
    val upperPart: RewardsRedeemUpperData,
    @SerializedName("middlePart")
    val middlePart: ArrayList<RewardsRedeemMiddleData>,
    @SerializedName("bottomPart")
    val bottomPart: ArrayList<LabelGeneralData>
)
