/*
 * Gson assembles the full appointment detail here from two ApptDetailCardData cards, a
 * LabelGeneralData list, button settings and a list of extra buttons.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The generated equals compares upperPart and belowPart by reference, because ApptDetailCardData
 * defines no equals of its own.
 */
@Keep
data class ApptDetailData(
   @SerializedName("id")
    val  id : String,
   @SerializedName("isAllowCancel")
    val  isAllowCancel : Boolean,

   @SerializedName("upperPart")
    val upperPart : ApptDetailCardData,

   @SerializedName("middelPart")
    val  middlePart : ArrayList<LabelGeneralData>,

   @SerializedName("belowPart")
    val  belowPart : ApptDetailCardData,

   @SerializedName("buttonPart")
    val  buttonPart : ApptDetailButtonData,

   @SerializedName("otherButtonList")
    val  otherButtonPart : ArrayList<ApptDetailOtherButtonData>
   )
