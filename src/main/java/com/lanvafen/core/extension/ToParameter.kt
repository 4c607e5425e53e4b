/*
 * Joins an entry as key=value without encoding, so a null key prints null.
 */
package com.lanvafen.core.extension

fun Map.Entry<Any?, Any>.toParameter(): String {
    return "$key=$value"
}
