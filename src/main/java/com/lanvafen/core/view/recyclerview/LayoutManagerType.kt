package com.lanvafen.core.view.recyclerview

/**
 * The kind of layout manager a list uses, as RecyclerViewUtil.getRecyclerViewLayoutManager reports
 * it; DEFAULT is any other manager.
 */
enum class LayoutManagerType {
    LINEAR,
    GRID,
    STAGGERED_GRID,
    DEFAULT,
}
