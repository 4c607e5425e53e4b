package org.imaginativeworld.whynotimagecarousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Stand-in for the item listener of the org.imaginativeworld "whynotimagecarousel" library (not
 * served): a custom item view (none by default) and taps on an item.
 */
public interface CarouselListener {
    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
    }

    default void onClick(int position, CarouselItem carouselItem) {
    }

    default void onLongClick(int position, CarouselItem carouselItem) {
    }
}
