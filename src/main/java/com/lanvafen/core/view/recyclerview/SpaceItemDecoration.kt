/*
 * Gives each RecyclerView item pixel offsets so that neighbouring items are separated by spacing.
 * Sides that face another item get half of it each. Sides on the list's outer edge get the full
 * spacing, or 0 when includeEdge is true. The layout manager selects one of three cases: vertical
 * lists and anything else, horizontal linear lists, and GridLayoutManager, where span index and
 * position decide which sides are outer.
 */
package com.lanvafen.core.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvafen.core.extension.dpToPx

/**
 * spacing is in pixels; the default converts 8 dp.
 */
class SpaceItemDecoration(
    private val spacing: Int = 8.dpToPx(),
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // position and the state's item count decide which items sit at the start and end of the
        // list.
        val position = parent.getChildViewHolder(view).adapterPosition
        val count = state.itemCount
        val displayMode = when {
            layoutManager is GridLayoutManager -> DisplayMode.GRID
            // A vertical LinearLayoutManager, or any other manager, falls to DEFAULT.
            layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL -> DisplayMode.LINEAR
            else -> DisplayMode.DEFAULT
        }

        when (displayMode) {
            DisplayMode.DEFAULT -> {
                outRect.left = if (includeEdge) 0 else spacing
                outRect.right = if (includeEdge) 0 else spacing
                outRect.top = if (position == 0) {
                    if (includeEdge) 0 else spacing
                } else {
                    // These are integer halves. Spacing 16 gives 8 below item 0 plus 8 above item
                    // 1, a 16 px gap, while an odd spacing of 9 gives 4 + 4 = 8.
                    spacing / 2
                }
                outRect.bottom = if (position == count - 1) {
                    if (includeEdge) 0 else spacing
                } else {
                    spacing / 2
                }
            }
            DisplayMode.LINEAR -> {
                outRect.left = if (position == 0) {
                    if (includeEdge) 0 else spacing
                } else {
                    spacing / 2
                }
                outRect.right = if (position == count - 1) {
                    if (includeEdge) 0 else spacing
                } else {
                    spacing / 2
                }
                outRect.top = if (includeEdge) 0 else spacing
                outRect.bottom = if (includeEdge) 0 else spacing
            }
            DisplayMode.GRID -> {
                var spanCount = 0
                var spanIndex = 0
                var spaceVert = 0
                var orientation = RecyclerView.VERTICAL

                when (layoutManager) {
                    is GridLayoutManager -> {
                        spanCount = layoutManager.spanCount
                        val lp = view.layoutParams as GridLayoutManager.LayoutParams
                        spanIndex = lp.spanIndex
                        // This is the number of items in the last row. For example, 10 items in 3
                        // spans gives 1, so only position 9 gets the outer bottom edge.
                        spaceVert = count % spanCount
                        // A full last row holds spanCount items
                        if (spaceVert == 0) spaceVert = spanCount
                        orientation = layoutManager.orientation
                    }
                    is StaggeredGridLayoutManager -> {
                        spanCount = layoutManager.spanCount
                        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        spanIndex = lp.spanIndex
                        spaceVert = count % spanCount
                        if (spaceVert == 0) spaceVert = spanCount
                        orientation = layoutManager.orientation
                    }
                }

                // In a vertical grid, spans are columns, so spanIndex picks left and right while
                // position picks the first and last rows.
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.left = if (spanIndex == 0) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    outRect.right = if (spanIndex + 1 == spanCount) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    // Positions below spanCount form the first row; this holds when every item
                    // takes one span.
                    outRect.top = if (position < spanCount) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    outRect.bottom = if (position >= count - spaceVert) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                } else {
                    // In a horizontal grid, spans are rows, so the roles swap: position picks the
                    // first and last columns and spanIndex picks top and bottom.
                    outRect.left = if (position < spanCount) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    outRect.right = if (position >= count - spaceVert) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    outRect.top = if (spanIndex == 0) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                    outRect.bottom = if (spanIndex + 1 == spanCount) {
                        if (includeEdge) 0 else spacing
                    } else {
                        spacing / 2
                    }
                }
            }
        }
    }

    /**
     * Int constants used as the values of displayMode; with SOURCE retention the annotation is
     * kept only in source.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DisplayMode {
        companion object {
            const val DEFAULT = 0
            const val LINEAR = 1
            const val GRID = 2
        }
    }
}
