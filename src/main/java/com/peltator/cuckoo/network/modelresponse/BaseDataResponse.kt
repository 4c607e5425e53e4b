/*
 * Wraps a reply's result code, its data string and a resultset payload of type T.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseDataResponse<out T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("resultset")
    val resultset: T
) {
    /**
     * Result is compared as a string, so any value other than "1", "0" or "-1" makes all three
     * checks return false.
     */
    fun isResultSuccess() = result == "1"

    fun isResultError() = result == "0"

    fun isResultNeedCs() = result == "-1"
}
