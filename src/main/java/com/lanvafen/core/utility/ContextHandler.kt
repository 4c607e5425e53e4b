package com.lanvafen.core.utility

import android.os.Handler
import android.os.Looper

/**
 * Main handler used to send runs on the UI Thread.
 *
 * All UI updates should be done via this handler.
 */
internal object ContextHandler {
    /**
     * This handler is bound to the main looper, so anything posted to it always runs on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val mainThread: Thread = Looper.getMainLooper().thread
}
