/*
 * Wraps Timber with debug and error logging helpers. Values pass through toLogString, which prints
 * "null" for null, and JvmName keeps Java callers on LogUtilKt.
 */
@file:JvmName("LogUtilKt")

package com.lanvafen.core.utility

import java.io.Serializable
import timber.log.Timber

// Logging utility methods

private fun Any?.toLogString(): String = this?.toString() ?: "null"

fun logDebug(message: String?) {
    Timber.d(message?.toLogString())
}

fun logValueFlow(expectation: Any?, actualState: Any?) {
    Timber.d("${actualState?.toLogString()} => ${expectation?.toLogString()}")
}

fun logWithValue(title: String?, value: Any?) {
    Timber.d("${title.toLogString()} => ${value?.toLogString()}")
}

/**
 * Logs only the throwable's toString at error level, not its stack trace.
 */
fun logThrowable(throwable: Serializable?) {
    Timber.e(throwable?.toLogString())
}

fun logError(message: String?) {
    Timber.e(message)
}
