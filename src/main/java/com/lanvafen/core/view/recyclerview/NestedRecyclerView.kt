package com.lanvafen.core.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that works with scrolling children in its rows (for example a horizontal rail):
 * while a child runs a nested scroll, the list leaves the touch stream to it, and the vertical
 * distance the child could not use scrolls the list itself.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var nestedScrollTarget: View? = null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A child in the middle of its own nested scroll keeps the gesture.
        if (nestedScrollTarget != null) return false
        return super.onInterceptTouchEvent(e)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        nestedScrollTarget = target
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        if (dyUnconsumed != 0) scrollBy(0, dyUnconsumed)
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
        nestedScrollTarget = null
    }
}
