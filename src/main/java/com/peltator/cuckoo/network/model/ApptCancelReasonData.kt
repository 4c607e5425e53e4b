/*
 * Gson model for one appointment cancellation reason, an id paired with its label_01 text.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApptCancelReasonData(

    @SerializedName("id"         ) val id        : String,
    @SerializedName("label_01"   ) val label01   : String
)
