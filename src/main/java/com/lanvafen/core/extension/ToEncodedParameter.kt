/*
 * Builds a key=value fragment with both sides URL-encoded as UTF-8 from their string forms, so a
 * null key becomes the text null.
 */
package com.lanvafen.core.extension

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import logging.ErrorLogger

fun Map.Entry<Any?, Any>.toEncodedParameter(): String {
    return buildString {
        try {
            append(URLEncoder.encode("$key", Charsets.UTF_8.toString()))
        } catch (ex: UnsupportedEncodingException) {
            ErrorLogger.logError(ex)
            append("")
        }
        // If either side fails to encode, it is logged and left empty, but the = separator is
        // still written.
        append('=')
        try {
            append(URLEncoder.encode("$value", Charsets.UTF_8.toString()))
        } catch (ex: UnsupportedEncodingException) {
            ErrorLogger.logError(ex)
        }
    }
}
