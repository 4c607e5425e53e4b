/*
 * Holds one appointment card's id, three labels, two footer labels and an image URL, which Gson
 * parses from keys such as "label_01".
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equals compares references rather than field values.
 */
@Keep
class ApptDetailCardData (
    @SerializedName("id")
    val id:String,
    @SerializedName("label_01")
    val label01 :  String,

    @SerializedName("label_02")
    val label02 :  String,

    @SerializedName("label_03")
    val label03 :  String,

    @SerializedName("footerlabel_01")
    val footerlabel01 :  String,

    @SerializedName("footerlabel_02")
    val footerlabel02 :  String,

    @SerializedName("img_url")
    val  imgUrl : String
)
