/*
 * Gson reads the appointment detail's button settings into this immutable record: whether the
 * cancel, reschedule, review and other buttons show, their external URLs, and the review and other
 * buttons' label and colour strings. Each @SerializedName key, such as "isShow_CancelBtn", is what
 * the JSON must hold, and the Kotlin property name plays no part in parsing.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ApptDetailButtonData (
   @SerializedName("isShow_CancelBtn")
   val isShowCancelBtn :  Boolean,

   @SerializedName("isPopOutAfterClickCancelBtn")
   val isPopOutAfterClickCancelBtn :  Boolean,

   @SerializedName("isShow_RescheduleBtn")
   val isShowRescheduleBtn :  Boolean,

   @SerializedName("externalURL_RescheduleBtn")
   val externalUrlRescheduleBtn :  String,

   @SerializedName("externalURL_CancelBtn")
   val externalUrlCancelBtn :  String,

   @SerializedName("isShow_ReviewBtn")
  val  isShowReviewBtn : Boolean,

   @SerializedName("reviewBtn_externalURL")
   val  reviewBtnExternalUrl : String,
   @SerializedName("reviewBtn_displayName")
   val  reviewBtnDisplayName : String,
   @SerializedName("reviewBtn_BgColor")
   val  reviewBtnBgColor : String,
   @SerializedName("reviewBtn_FontColor")
   val  reviewBtnFontColor : String, //字體顏色
   @SerializedName("reviewBtn_BorderColor")
   val  reviewBtnBorderColor : String,

   @SerializedName("isShow_OtherBtn")
  val  isShowOtherBtn : Boolean,

   @SerializedName("otherBtn_displayName")
  val  otherBtnDisplayName : String,
   @SerializedName("otherBtn_BgColor")
  val  otherBtnBgColor : String,
   @SerializedName("otherBtn_FontColor")
  val  otherBtnFontColor : String,
   @SerializedName("otherBtn_BorderColor")
   val  otherBtnBorderColor : String,
   )
