/*
 * Shows the items in a horizontal RecyclerView that snaps one page at a time, loading each picture
 * with Glide unless the listener supplies its own item view. This stub passes the XML attributes
 * and defStyleAttr only to FrameLayout, so options the library reads from XML, such as indicators,
 * navigation buttons and auto play, have no effect here.
 */
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image carousel view of the org.imaginativeworld "whynotimagecarousel" library
 * (not served): a horizontal, page-snapping list of pictures (loaded with Glide, or a custom item
 * view from the listener). It tells its CarouselListener of taps and its CarouselOnScrollListener
 * of scrolling and of the page it settles on (also of the first page once data is set). Only the
 * members this project calls.
 */
public class ImageCarousel extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<CarouselItem> items = new ArrayList<>();
    private CarouselListener carouselListener;
    private CarouselOnScrollListener onScrollListener;

    public ImageCarousel(Context context) {
        this(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ItemAdapter());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (onScrollListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyPosition(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CarouselListener getCarouselListener() {
        return carouselListener;
    }

    public void setCarouselListener(CarouselListener carouselListener) {
        this.carouselListener = carouselListener;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public CarouselOnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnScrollListener(CarouselOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /** Replaces the pictures and shows the first one. */
    public void setData(List<CarouselItem> data) {
        items.clear();
        items.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        if (onScrollListener != null && !items.isEmpty()) {
            onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE, 0,
                    items.get(0));
        }
    }

    public int getCurrentPosition() {
        View snapView = snapHelper.findSnapView(layoutManager);
        return snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
    }

    private void notifyPosition(int newState) {
        int position = getCurrentPosition();
        if (position != RecyclerView.NO_POSITION && position < items.size()) {
            onScrollListener.onScrollStateChanged(recyclerView, newState, position, items.get(position));
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewBinding binding = carouselListener == null ? null
                    : carouselListener.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
            View view;
            if (binding != null) {
                view = binding.getRoot();
            } else {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            return new ItemHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            CarouselItem item = items.get(position);
            if (holder.binding != null) {
                carouselListener.onBindViewHolder(holder.binding, item, position);
            } else {
                Glide.with(holder.itemView).load(item.getImageUrl()).into((ImageView) holder.itemView);
            }
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (carouselListener != null && at != RecyclerView.NO_POSITION) {
                    carouselListener.onClick(at, items.get(at));
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (carouselListener != null && at != RecyclerView.NO_POSITION) {
                    carouselListener.onLongClick(at, items.get(at));
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class ItemHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ItemHolder(View itemView, ViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
