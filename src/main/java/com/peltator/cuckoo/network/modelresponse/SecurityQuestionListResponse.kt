/*
 * Gson reads the user name and the list under key securityQuestions_List, which fills questionList
 * as SecurityQuestionData entries.
 */
package com.peltator.cuckoo.network.modelresponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.peltator.cuckoo.network.model.SecurityQuestionData
import java.util.ArrayList

@Keep
data class SecurityQuestionListResponse (
    @SerializedName("username")
    val username: String,

    @SerializedName("securityQuestions_List")
    val questionList: ArrayList<SecurityQuestionData>
)
