/*
 * Shows one text toast at a time. showText hops to the main dispatcher, cancels the toast held in
 * the shared toast field, builds a new centred toast from the application context, and shows it.
 * contextRef weakly remembers the last caller context, and a different one causes a fresh Toast
 * and cancel. ShowToastRunnable reads the same field when the activity runs it.
 */
package com.lanvafen.core.utility

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.widget.Toast
import androidx.annotation.IntDef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Utility to display a message. Using [toast] custom toast can be created and managed
 */
internal object Toaster {
    /**
     * Holds the most recent toast, so the next showText call can cancel it and ShowToastRunnable
     * can show it.
     */
    @JvmField internal var toast: Toast? = null
    /**
     * Weak, so the remembered context can still be collected; a cleared reference counts as a
     * context change.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Duration for Toast to be displayed.
     *
     * Copy from platform Toast.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Duration.LENGTH_SHORT, Duration.LENGTH_LONG)
    annotation class Duration {
        companion object {
            const val LENGTH_SHORT = Toast.LENGTH_SHORT
            const val LENGTH_LONG = Toast.LENGTH_LONG
        }
    }

    fun showText(context: Context, message: String?, @Duration duration: Int) {
        // message.toString() turns a null message into the text "null", so only empty or
        // whitespace text is skipped.
        if (!message.toString().isBlank()) {
            val displayText = message.toString()
            // All toast work runs on the main dispatcher, whatever thread calls showText.
            GlobalScope.launch(Dispatchers.Main) {

                // Make sure we cancel any previous requests.
                val currentContext = contextRef?.get()
                if (currentContext == null || currentContext != context) {
                    toast?.cancel()
                    contextRef = WeakReference(context)
                    toast = Toast(contextRef?.get())
                }

                toast?.cancel()

                val applicationContext = contextRef?.get()?.applicationContext

                val text = SpannableString(displayText)
                text.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0, displayText.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // Built from the stored context's application context, replacing the Toast created
                // above.
                toast = Toast.makeText(applicationContext, text, duration)
                logWithValue(this@launch.javaClass.simpleName, displayText)

                // ShowToastRunnable reads the toast field when it runs, so it shows whichever
                // toast is current at that moment.
                if (context is Activity) {
                    context.runOnUiThread(ShowToastRunnable())
                } else {
                    toast?.show()
                }
            }
        }
    }

    /**
     * Show the toast if its state is not null, otherwise, do nothing.
     */
    private class ShowToastRunnable : Runnable {
        override fun run() {
            toast?.show()
        }
    }
}
