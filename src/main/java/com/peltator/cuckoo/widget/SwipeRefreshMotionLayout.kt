package com.peltator.cuckoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b0.q_2

class SwipeRefreshMotionLayout(context: Context, attr: AttributeSet?) : q_2(context, attr) {

    override fun k(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        type: Int
    ) {
        // When B is false the call ends here, and super.k is never reached.
        if (!B) return
        if (target is SwipeRefreshLayout) {
            val s = target.getChildAt(0)
            // For a SwipeRefreshLayout whose first child is a RecyclerView, dy < 0 is dropped
            // while the list can still scroll up. Every other case goes to super.k.
            if (s is RecyclerView) {
                val canScrollUp = s.canScrollVertically(-1)
                if (dy < 0 && canScrollUp) return
            } else {
                super.k(target, dx, dy, consumed, type)
                return
            }
        } else {
            super.k(target, dx, dy, consumed, type)
            return
        }
        super.k(target, dx, dy, consumed, type)
    }
}
