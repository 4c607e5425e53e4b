package ui.callback

import android.view.View

/**
 * Consumes long presses on the news web view, so no text selection or context menu opens.
 */
class WebViewLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
