/*
 * Maps a layout manager to a LayoutManagerType. Using that type, it then finds the position of the
 * last visible item, so the scroll callback can treat linear, grid and staggered lists alike.
 */
package com.lanvafen.core.view.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.max

object RecyclerViewUtil {

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first;
     * otherwise grids would come out as LINEAR.
     */
    fun getRecyclerViewLayoutManager(layoutManager: RecyclerView.LayoutManager): LayoutManagerType = when (layoutManager) {
        is GridLayoutManager -> LayoutManagerType.GRID
        is LinearLayoutManager -> LayoutManagerType.LINEAR
        is StaggeredGridLayoutManager -> LayoutManagerType.STAGGERED_GRID
        else -> LayoutManagerType.DEFAULT
    }

    /**
     * The type must match the manager passed in, because each branch casts to that class. DEFAULT
     * gives 0. A list with nothing visible reports RecyclerView.NO_POSITION, which is -1.
     */
    fun getLastVisibleItemPosition(layoutManagerType: LayoutManagerType, layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManagerType) {
            LayoutManagerType.GRID -> (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            LayoutManagerType.LINEAR -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            LayoutManagerType.STAGGERED_GRID -> {
                // Staggered grids report one last visible position per span, written into an array
                // sized to spanCount.
                val lastPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                getMaxPosition(lastPositions)
            }
            else -> 0
        }
    }

    /**
     * Starts from the first entry rather than from 0, so [7, 9, 8] gives 9 and an all -1 array
     * gives -1. An empty array gives 0.
     */
    private fun getMaxPosition(positions: IntArray): Int {
        var maxPosition = 0
        for (i in positions.indices) maxPosition = if (i == 0) positions[i] else max(positions[i], maxPosition)
        return maxPosition
    }
}
