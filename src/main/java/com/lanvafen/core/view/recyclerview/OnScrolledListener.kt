package com.lanvafen.core.view.recyclerview

/**
 * Told by the scroll-load callbacks which page to load next once a list nears its end.
 */
interface OnScrolledListener {
    fun onScrolled(page: Int)
}
