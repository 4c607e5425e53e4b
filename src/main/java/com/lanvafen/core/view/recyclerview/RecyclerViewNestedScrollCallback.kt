/*
 * Asks for the next page when an enclosing NestedScrollView is scrolled down to the bottom of its
 * content. It tracks the adapter's item count as previousOffset and uses isLoading to allow one
 * request at a time. A request is allowed again only once the count grows, and a shrinking count
 * resets paging to page 1.
 */
package com.lanvafen.core.view.recyclerview

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lanvafen.core.utility.logWithValue

class RecyclerViewNestedScrollCallback(builder: Builder) : NestedScrollView.OnScrollChangeListener {

    private val layoutManager: RecyclerView.LayoutManager
    private val initialPage = 1
    private val onScrolledListener: OnScrolledListener

    private var currentPage = 1
    private var previousOffset = 0
    private var isLoading = true

    init {
        layoutManager = builder.layoutManager
        onScrolledListener = builder.onScrolledListener
        if (builder.resetOnLoad) {
            isLoading = true
            previousOffset = 0
            currentPage = 1
        }
    }

    class Builder(val layoutManager: RecyclerView.LayoutManager) {
        var resetOnLoad: Boolean = false
        lateinit var onScrolledListener: OnScrolledListener
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The value compared against previousOffset is the item count, not a pixel offset.
        val offset = layoutManager.itemCount
        if (offset < previousOffset) {
            previousOffset = offset
            currentPage = initialPage
            if (offset == 0) isLoading = true
        }
        if (isLoading && offset > previousOffset) {
            previousOffset = offset
            isLoading = false
        }
        // Fires only on a downward scroll once scrollY reaches the child's height minus the
        // viewport height. For example, with a 3000 px child and a 1000 px viewport it fires at
        // scrollY 2000 or more.
        if (!isLoading
            && v.getChildAt(v.childCount - 1) != null
            && scrollY > oldScrollY
            && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
        ) {
            // Pages start at 1, so the first request is for page 2. isLoading then blocks further
            // requests until itemCount rises above or drops below previousOffset.
            currentPage += 1
            onScrolledListener.onScrolled(currentPage)
            isLoading = true
            logWithValue("NestedScrollView onScrolledToBottom Load More, Page", currentPage)
        }
    }
}
