/*
 * Holds one security question parsed by Gson from the JSON keys named in the annotations: three
 * variants of the question text, four answer choices and objective/subjective flags, plus a
 * mutable answer slot the UI fills in.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SecurityQuestionData(
    @field:SerializedName("qid")
    val qid: Int,
    @field:SerializedName("questionM")
    val questionM: String,
    @field:SerializedName("questionE")
    val questionE: String,
    @field:SerializedName("questionC")
    val questionC: String,
    @field:SerializedName("ansOption1")
    val ansOption1: String,
    @field:SerializedName("ansOption2")
    val ansOption2: String,
    @field:SerializedName("ansOption3")
    val ansOption3: String,
    @field:SerializedName("ansOption4")
    val ansOption4: String,
    @field:SerializedName("isObjectiveQuestion")
    val isObjectiveQuestion: Boolean,
    @field:SerializedName("isSubjectiveQuestion")
    val isSubjectiveQuestion: Boolean,
) {
    // Local UI state; not serialized and not part of equals/hashCode
    var selectedAnswer: String = ""
}
