/*
 * Holds the shared state that ResizeContentAction reads and updates when it resizes the content
 * view's first child to the window's visible frame.
 */
package app.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.lanvafen.core.extension.getContentView

// Holds the activity's content view, its first child and the last visible frame bottom
class KeyboardHeightObserver(activity: Activity) {

    /**
     * Reused as the output of getWindowVisibleDisplayFrame, so it is refilled on each check.
     */
    val visibleFrame = Rect()

    val listener: KeyboardLayoutListener = KeyboardLayoutListener(this)
    var treeObserver: ViewTreeObserver? = null

    /**
     * If the content view is not a ViewGroup, this is null and so are the child and its params.
     */
    var contentView: ViewGroup? = activity.getContentView() as? ViewGroup
    var childView: View? = contentView?.getChildAt(0)
    val childParams = childView?.layoutParams as? FrameLayout.LayoutParams

    /**
     * Starts at 0, so the first check with a nonzero bottom counts as a change.
     */
    var previousBottom = 0
}
