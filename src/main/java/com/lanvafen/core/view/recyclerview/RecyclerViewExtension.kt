/*
 * Installs a paging scroll listener on a RecyclerView, and adds spacing given in dp between its
 * items. setScrollLoadCallback reads the layout manager first. Then, on the main thread, it clears
 * the list's scroll listeners and adds a RecyclerViewScrollCallback built from the given reset
 * flag, listener and threshold. For grids the threshold is first scaled by the span count. The
 * layout manager must already be set when this is called.
 */
package com.lanvafen.core.view.recyclerview

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lanvafen.core.extension.dpToPx
import com.lanvafen.core.utility.logDebug
import com.lanvafen.core.utility.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.ErrorLogger

fun RecyclerView.setScrollLoadCallback(
    resetOnLoad: Boolean? = null,
    onScrolledListener: OnScrolledListener? = null,
    visibleThreshold: Int? = null,
) {
    // Without a layout manager nothing is cleared or added, so the call has no effect.
    val layoutManager = layoutManager ?: return
    // Searching for an enclosing NestedScrollView is off and no extra scroll listeners are added
    val searchNestedScroll = false
    val scrollPaginateListener: ArrayList<RecyclerView.OnScrollListener>? = null

    // On the main thread: two of these running at once on other threads could each clear the
    // listeners and then each add one, so the list asked for every page twice.
    GlobalScope.launch(Dispatchers.Main) {
        // Returns true when an enclosing NestedScrollView was found
        fun RecyclerView.setNestedScrollCallback(): Boolean {
            var nestedParent: ViewParent? = this.parent
            while (nestedParent is ViewGroup) {
                val nestedScrollView = nestedParent as? NestedScrollView
                if (nestedScrollView != null) {
                    val id = nestedScrollView.id
                    val viewName = try {
                        if (id == View.NO_ID) {
                            logError("$id: View not found")
                            null
                        } else {
                            context.resources.getResourceEntryName(id)
                        }
                    } catch (e: Resources.NotFoundException) {
                        ErrorLogger.log(e)
                        null
                    }
                    logDebug("{setScrollLoadCallback} Found NestedScrollView -> $viewName")
                    if (resetOnLoad != null && onScrolledListener != null) {
                        nestedScrollView.setOnScrollChangeListener(RecyclerViewNestedScrollCallback(
                            RecyclerViewNestedScrollCallback.Builder(layoutManager).apply {
                                this.resetOnLoad = resetOnLoad
                                this.onScrolledListener = onScrolledListener
                            }
                        ))
                    }
                    return true
                }
                nestedParent = nestedParent.parent
            }
            return false
        }

        // The || short-circuits, so the NestedScrollView search runs only when searchNestedScroll
        // is true. Otherwise the RecyclerView listener path is always taken.
        if (!searchNestedScroll || !setNestedScrollCallback()) {
            // This removes every scroll listener on the list, including ones added elsewhere, so
            // repeated calls leave at most one paging listener.
            clearOnScrollListeners()
            // If either resetOnLoad or onScrolledListener is null, the list is left with no scroll
            // listeners at all.
            if (resetOnLoad != null && onScrolledListener != null) addOnScrollListener(RecyclerViewScrollCallback(
                RecyclerViewScrollCallback.Builder(visibleThreshold ?: RecyclerViewScrollCallback.VISIBLE_THRESHOLD, layoutManager).apply {
                    this.resetOnLoad = resetOnLoad
                    this.onScrolledListener = onScrolledListener
                    // This must be set before the span scaling below, which branches on it.
                    layoutManagerType = RecyclerViewUtil.getRecyclerViewLayoutManager(layoutManager)
                    when (this.layoutManagerType) {
                        // The threshold counts items, so it is scaled to rows: the default 10 with
                        // a spanCount of 3 becomes 30, and loading starts about ten rows before
                        // the end.
                        LayoutManagerType.GRID -> threshold *= (layoutManager as GridLayoutManager).spanCount
                        LayoutManagerType.STAGGERED_GRID -> threshold *= (layoutManager as StaggeredGridLayoutManager).spanCount
                        else -> {}
                    }
                }
            ))
            scrollPaginateListener?.forEach { addOnScrollListener(it) }
        }
    }
}

/**
 * Padding is in dp and is converted to pixels; zero or negative adds nothing. Each call adds
 * another decoration, and the offsets of all decorations add up, so calling twice doubles the
 * gaps. includeEdge is passed as true, which leaves no space at the list's outer edges.
 */
fun RecyclerView.addSpaceItemDecoration(padding: Int) {
    if (padding > 0) {
        addItemDecoration(SpaceItemDecoration(padding.dpToPx(), true))
    }
}
