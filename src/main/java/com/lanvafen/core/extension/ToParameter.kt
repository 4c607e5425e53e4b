package com.lanvafen.core.extension

fun Map.Entry<Any?, Any>.toParameter(): String {
    val key = this.key
    val value = this.value
    // No encoding is done, so '&' or '=' inside a value pass through and can split the parameter.
    return "$key=$value"
}
