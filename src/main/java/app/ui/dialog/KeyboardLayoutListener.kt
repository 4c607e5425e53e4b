package app.ui.dialog

import android.view.ViewTreeObserver

/**
 * Layout listener of KeyboardHeightObserver: after every layout pass it fits the content to the
 * visible frame through ResizeContentAction.
 */
class KeyboardLayoutListener(private val observer: KeyboardHeightObserver) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        ResizeContentAction(observer).invoke()
    }
}
