/*
 * Models one order's detail as parsed by Gson: header, image, current status, appointment
 * identifiers, and nested lists of OrderStatusData steps and OrderDetailSubData items. Boolean
 * view-more flags sit beside external URLs for the ICS appointment and agreement, and two further
 * flags cover the order-detail and service-history lists.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The list fields are declared as java.util.ArrayList, so Gson must build that concrete type when
 * filling them.
 */
@Keep
data class OrderDetailMainData(
    @SerializedName("id") val id: String,
    @SerializedName("appointmentID") val appointmentId: String,
    @SerializedName("appointmentPage") val appointmentPage: String,
    @SerializedName("header_01") val header01: String,
    @SerializedName("img_URL") val imgUrl: String,
    @SerializedName("currentStatus") val currentStatus: String,
    @SerializedName("saleOrderStatusList") val saleOrderStatusList: ArrayList<OrderStatusData>,
    @SerializedName("detailItemList") val detailItemList: ArrayList<OrderDetailSubData>,
    @SerializedName("isViewMore_OrderDetailList") val isViewMoreOrderDetailList: Boolean,
    @SerializedName("isViewMore_ServiceHistoryList") val isViewMoreServiceHistoryList: Boolean,
    @SerializedName("isViewMore_ICSAppointment") val isViewMoreIcsAppointment: Boolean,
    @SerializedName("externalURL_ICSAppointment") val externalUrlIcsAppointment: String,
    @SerializedName("isViewMore_Agreement") val isViewMoreAgreement: Boolean,
    @SerializedName("externalURL_Agreement") val externalUrlAgreement: String
)
