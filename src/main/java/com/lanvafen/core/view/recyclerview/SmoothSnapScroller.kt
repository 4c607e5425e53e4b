package com.lanvafen.core.view.recyclerview

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * SNAP_TO_ANY scrolls just far enough to bring the target fully into view.
 */
class SmoothSnapScroller : LinearSmoothScroller(null) {

    override fun onStop() {
        super.onStop()
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_ANY
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_ANY
    }
}
