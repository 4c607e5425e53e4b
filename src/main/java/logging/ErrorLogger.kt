package logging

import timber.log.Timber

/**
 * Reports a caught error to the log (Timber, planted by MyApplication).
 */
object ErrorLogger {
    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
