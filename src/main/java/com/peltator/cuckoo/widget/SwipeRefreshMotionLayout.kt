package com.peltator.cuckoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.constraintlayout.motion.widget.MotionLayout

class SwipeRefreshMotionLayout(context: Context, attr: AttributeSet?) : MotionLayout(context, attr) {

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        type: Int
    ) {
        // When interaction is disabled the call ends here, and super.onNestedPreScroll is never reached.
        if (!isInteractionEnabled) return
        if (target is SwipeRefreshLayout) {
            val s = target.getChildAt(0)
            // For a SwipeRefreshLayout whose first child is a RecyclerView, dy < 0 is dropped
            // while the list can still scroll up. Every other case goes to super.onNestedPreScroll.
            if (s is RecyclerView) {
                val canScrollUp = s.canScrollVertically(-1)
                if (dy < 0 && canScrollUp) return
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
                return
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
