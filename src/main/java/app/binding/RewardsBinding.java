/*
 * Base binding for a rewards list screen. It holds a points card, a list with swipe refresh, an
 * empty-state layout and message, selection chips and a points text. It has no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class RewardsBinding extends ViewDataBinding {
    /**
     * A shared constant set to 0 in the static initializer.
     */
    public static final int INITIAL_VALUE;
    public final MaterialCardView bottomPointCard;
    public final RecyclerView contentList;
    public final SwipeRefreshLayout contentSwipe;
    public final LinearLayout emptyLayout;
    public final MaterialTextView emptyMessage;
    public final ChipGroup selectionChips;
    public final MaterialTextView userPoints;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The views are stored in the order the parameters arrive; implementations must pass them in
     * this order.
     */
    public RewardsBinding(final Object bindingComponent, final View view, final MaterialCardView materialCardView, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout, final LinearLayout linearLayout, final MaterialTextView materialTextView, final ChipGroup chipGroup, final MaterialTextView materialTextView2) {
        // Zero observed local fields, so all updates to these views are made directly by code that
        // holds the binding.
        super(bindingComponent, view, 0);
        this.bottomPointCard = materialCardView;
        this.contentList = recyclerView;
        this.contentSwipe = swipeRefreshLayout;
        this.emptyLayout = linearLayout;
        this.emptyMessage = materialTextView;
        this.selectionChips = chipGroup;
        this.userPoints = materialTextView2;
    }
}
