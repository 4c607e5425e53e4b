package com.lanvafen.core.utility

import java.io.Serializable

// Logging utility methods

private fun Any?.toLogString(): String = this?.toString() ?: "null"

/**
 * A null message is passed on as null rather than as the text "null".
 */
fun logDebug(message: String?) {
    aa.a_2.b.d(message?.toLogString())
}

fun logValueFlow(expectation: Any?, actualState: Any?) {
    aa.a_2.b.d("${actualState?.toLogString()} => ${expectation?.toLogString()}")
}

fun logWithValue(title: String?, value: Any?) {
    aa.a_2.b.d("${title.toLogString()} => ${value?.toLogString()}")
}

/**
 * Only the throwable's toString text is logged, not the throwable itself.
 */
fun logThrowable(throwable: Serializable?) {
    aa.a_2.b.b(throwable?.toLogString())
}
