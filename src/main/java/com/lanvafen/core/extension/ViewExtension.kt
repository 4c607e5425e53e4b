/*
 * Adds view helpers: a click listener that drops repeated taps, a lookup for the nearest
 * ViewGroup, and shortcuts for setting visibility. Each debounced listener keeps its own
 * timestamp, so every call to setOnClickWithDebounce gets an independent 500 ms window.
 */
package com.lanvafen.core.extension

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView

fun View.setOnClickWithDebounce(listener: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Starting at zero lets the first click through, because elapsed time since boot is
        // normally already past 500 ms.
        private var lastClickTime = 0L
        private val debounceInterval = 500L // Milliseconds

        override fun onClick(view: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
                // Click is within debounce interval, ignore it
                return
            }

            listener(view) // Process the click event
            // The time is stamped after the listener returns, so the window starts when handling
            // ends.
            lastClickTime = SystemClock.elapsedRealtime() // Update the last click time
        }
    })
}

/**
 * Returns the view itself if it is a ViewGroup; otherwise it climbs the parents, and gives null at
 * the root.
 */
fun View.findParentViewGroup(): ViewGroup? {
    return when (this) {
        is ViewGroup -> {
            this
        }
        else -> {
            if (this.parent != null) {
                (this.parent as View).findParentViewGroup()
            } else {
                return null
            }
        }
    }
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.disableLayoutTransition() {
    findParentViewGroup()?.layoutTransition = null
}

fun View.setGoneIf(flag: Boolean?) {
    flag?.let {
        visibility = if (it) View.GONE else View.VISIBLE
    }
}

fun MaterialTextView.setInvisibleIf(flag: Boolean?) {
    flag?.let {
        visibility = if (it) View.INVISIBLE else View.VISIBLE
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}
