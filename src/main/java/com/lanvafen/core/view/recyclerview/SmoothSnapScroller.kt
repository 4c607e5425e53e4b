/*
 * A smooth scroller that uses SNAP_TO_ANY on both axes, so it stops as soon as the target view is
 * fully visible instead of aligning it to an edge.
 */
package com.lanvafen.core.view.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothSnapScroller(context: Context) : LinearSmoothScroller(context) {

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
