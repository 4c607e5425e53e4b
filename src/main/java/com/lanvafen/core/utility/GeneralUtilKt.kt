package com.lanvafen.core.utility

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Runs a action after a delay.
 *
 * @param delay the delay for which the action should be delayed, in milliseconds.
 * @param action the action that should be run after the delay elapses.
 */
fun runDelayedOnMainLooper(delay: Long, action: () -> Unit) {
    // MILLISECONDS.toMillis returns its argument unchanged, so delay is used as milliseconds.
    // Handler treats a negative delay as zero.
    val timeUnit = TimeUnit.MILLISECONDS
    // A new main-looper Handler is created on every call, while runDelayedOnMainHandler reuses the
    // shared ContextHandler one.
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, timeUnit.toMillis(delay))
}

/**
 * Runs a action after a delay.
 *
 * @param delay the delay for which the action should be delayed, in milliseconds.
 * @param action the action that should be run after the delay elapses.
 */
fun runDelayedOnMainHandler(delay: Long, action: () -> Unit) {
    val timeUnit = TimeUnit.MILLISECONDS
    ContextHandler.mainHandler.postDelayed({
        action()
    }, timeUnit.toMillis(delay))
}

/**
 * Posts [action] to the main thread through [ContextHandler].
 */
fun runOnMainHandler(action: () -> Unit) {
    ContextHandler.mainHandler.post {
        action()
    }
}
