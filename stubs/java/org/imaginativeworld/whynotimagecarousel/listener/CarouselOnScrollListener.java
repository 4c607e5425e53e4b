package org.imaginativeworld.whynotimagecarousel.listener;

import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Stand-in for the scroll listener of the org.imaginativeworld "whynotimagecarousel" library (not
 * served): scrolling, and the item the carousel settles on.
 */
public interface CarouselOnScrollListener {
    default void onScrollStateChanged(RecyclerView recyclerView, int newState, int position,
            CarouselItem carouselItem) {
    }

    default void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
