/*
 * Shows the soft keyboard once, after the next layout of the view this listener is added to.
 */
package com.lanvafen.core.context

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

class ShowKeyboardLayoutListener(private val context: Context) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removes itself so the keyboard is requested only once per registration.
        v.removeOnLayoutChangeListener(this)
        if (SDK_INT >= Build.VERSION_CODES.R) {
            // Tries the Activity window's insets controller, then the view's own controller; if
            // both are null, nothing is shown.
            context.findActivity()?.window?.insetsController?.show(WindowInsets.Type.ime())
                ?: v.windowInsetsController?.show(WindowInsets.Type.ime())
        } else {
            // Below API 30 this relies on the focused view in the view's window, which exists once
            // the view is attached.
            context.inputMethodManager.showSoftInput(
                v.rootView.findFocus() ?: v,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }
    }
}
