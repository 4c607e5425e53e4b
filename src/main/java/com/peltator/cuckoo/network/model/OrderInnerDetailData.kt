/*
 * Groups detail rows under an id and header, filled by Gson; each row is an
 * OrderInnerDetailSubData.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderInnerDetailData(
    @SerializedName("id")
    val id:String,
    @SerializedName("label_header")
    val labelHeader:String,
    @SerializedName("detailItems")
    val detailItems:ArrayList<OrderInnerDetailSubData>
)
