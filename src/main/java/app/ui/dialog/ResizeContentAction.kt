/*
 * Fits the content's first child to the window's visible frame, acting only when the frame's
 * bottom edge moves, using KeyboardHeightObserver's shared fields.
 */
package app.ui.dialog

class ResizeContentAction(private val helper: KeyboardHeightObserver) : () -> Unit {
    override fun invoke() {
        helper.contentView?.getWindowVisibleDisplayFrame(helper.visibleFrame)
        val availableHeight = helper.visibleFrame.bottom
        // Unchanged bottoms do nothing: for example, a bottom of 1800 with 1800 stored skips
        // everything.
        if (availableHeight != helper.previousBottom) {
            helper.childParams?.height = availableHeight
            helper.childView?.let {
                val frame = helper.visibleFrame
                val content = helper.contentView
                // The frame is in window coordinates, so the content view's x and y are
                // subtracted.
                it.layout(
                    frame.left - (content?.x?.toInt() ?: 0),
                    frame.top - (content?.y?.toInt() ?: 0),
                    frame.right - (content?.x?.toInt() ?: 0),
                    frame.bottom - (content?.y?.toInt() ?: 0)
                )
            }
            helper.childView?.requestLayout()
            // Stored last, so the next call compares against this bottom.
            helper.previousBottom = availableHeight
        }
    }
}
