/*
 * Describes one settings entry as a label and value, with flags for the value's kind and how it
 * opens.
 */
package com.peltator.cuckoo.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON key isURL differs from the property isUrl, so only the annotation links them.
 */
@Keep
data class SettingsLinkData(
    @field:SerializedName("label")
    val label: String,
    @field:SerializedName("value")
    val value: String,
    @field:SerializedName("isEmail")
    val isEmail: Boolean,
    @field:SerializedName("isPhone")
    val isPhone: Boolean,
    @field:SerializedName("isURL")
    val isUrl: Boolean,
    @field:SerializedName("viewByExternalBrowser")
    val viewByExternalBrowser: Boolean,
)
