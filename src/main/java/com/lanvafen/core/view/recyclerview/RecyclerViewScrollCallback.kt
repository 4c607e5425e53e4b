/*
 * Asks for the next page when a RecyclerView's last visible item comes within visibleThreshold
 * items of the end. Each scroll event compares the adapter's item count with the count seen last
 * time. A drop resets paging to page 1, and a rise ends the pending load. Only when no load is
 * pending can a new page be requested through onScrolledListener.
 */
package com.lanvafen.core.view.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.lanvafen.core.utility.logWithValue

/**
 * Set pagination callback for RecyclerView as a custom EndlessScrollListener for RecyclerView.
 */
class RecyclerViewScrollCallback(builder: Builder) : RecyclerView.OnScrollListener() {

    companion object {
        const val VISIBLE_THRESHOLD = 10
    }

    private val initialPage = 1
    /**
     * Counted in items; for grids, setScrollLoadCallback has already multiplied it by the span
     * count.
     */
    private val visibleThreshold: Int
    private val layoutManager: RecyclerView.LayoutManager
    private var layoutManagerType: LayoutManagerType
    private var onScrolledListener: OnScrolledListener

    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var isLoading = true

    init {
        visibleThreshold = builder.threshold
        layoutManager = builder.layoutManager
        layoutManagerType = builder.layoutManagerType
        onScrolledListener = builder.onScrolledListener
        if (builder.resetOnLoad) {
            isLoading = true
            previousTotalItemCount = 0
            currentPage = 1
        }
    }

    class Builder(var threshold: Int, val layoutManager: RecyclerView.LayoutManager) {
        var resetOnLoad: Boolean = false
        var layoutManagerType: LayoutManagerType = LayoutManagerType.LINEAR
        lateinit var onScrolledListener: OnScrolledListener
    }

    /**
     * dx and dy are not checked, so an upward scroll or an onScrolled call after a layout can also
     * trigger a request.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisibleItemPosition = RecyclerViewUtil.getLastVisibleItemPosition(layoutManagerType, layoutManager)
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            currentPage = initialPage
            if (totalItemCount == 0) isLoading = true
        }
        if (isLoading && totalItemCount > previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            isLoading = false
        }
        // With a threshold of 10 and 20 items, last visible position 10 gives 20, which is not
        // over 20, so nothing happens. Position 11 gives 21, and page 2 is requested.
        if (!isLoading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage += 1
            onScrolledListener.onScrolled(currentPage)
            isLoading = true
            logWithValue("RecyclerView onScrolledToBottom Load More, Page", currentPage)
        }
    }
}
