/*
 * Formats numbers and numeric strings as text with grouping separators, converts dp to pixels
 * using the system display metrics, and launches coroutines after a delay. Unparseable strings and
 * unsupported types are logged or ignored, then fall back to zero, which is formatted the same
 * way.
 */
package com.lanvafen.core.extension

import logging.ErrorLogger
import android.content.res.Resources
import android.util.TypedValue
import com.lanvafen.core.utility.logWithValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Formats with grouping and two decimals in the default locale, so 1234.5 becomes 1,234.50 in an
 * English locale, while Long and other types become zero.
 */
val Any.commaFloatString: String get() = when (this@commaFloatString) {
    is String -> {
        try {
            when {
                // Integer text goes through toDouble as well, so both numeric branches print two
                // decimals.
                toIntOrNull() != null -> String.format(Locale.getDefault(), "%,.2f", toDouble())
                toDoubleOrNull() != null -> String.format(Locale.getDefault(), "%,.2f", toDouble())
                else -> {
                    logWithValue(
                        "Not a valid String to convert to comma float",
                        this@commaFloatString,
                    )
                    // The fallback recurses on 0f, which takes the Float branch, so the recursion
                    // stops there.
                    0f.commaFloatString
                }
            }
        } catch (ex: Exception) {
            ErrorLogger.logError(ex)
            0F.commaFloatString
        }
    }
    is Float, is Double -> String.format(Locale.getDefault(), "%,.2f", this)
    is Int -> String.format(Locale.getDefault(), "%,.2f", this.toDouble())
    else -> 0F.commaFloatString
}

/**
 * Gives whole numbers with grouping; fractional input is rounded with ties going up first, so 2.5
 * becomes 3 and 1234.6 becomes 1,235.
 */
val Any.commaNumberString: String get() = when (this@commaNumberString) {
    is String -> {
        try {
            when {
                toIntOrNull() != null -> String.format(Locale.getDefault(), "%,d", toInt())
                toDoubleOrNull() != null -> String.format(Locale.getDefault(), "%,d", toDouble().roundToInt())
                else -> throw Exception("Not a valid String to convert to comma number")
            }
        } catch (ex: Exception) {
            ErrorLogger.logError(ex)
            0.commaNumberString
        }
    }
    is Float -> String.format(Locale.getDefault(), "%,d", this.roundToInt())
    is Double -> String.format(Locale.getDefault(), "%,d", this.roundToInt())
    is Int -> String.format(Locale.getDefault(), "%,d", this)
    else -> 0.commaNumberString
}

/**
 * Uses the system display metrics rather than a context, so 16 at density 2.0 gives 32.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics,
).roundToInt()

/**
 * Returns the launched Job; cancelling it during the delay means the block never runs.
 */
fun CoroutineScope.launchDelay(delayMillis: Long, block: suspend CoroutineScope.() -> Unit) = launch {
    delay(delayMillis)
    block()
}
