package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel;

/**
 * Base binding for a paged list screen. It holds a swipe-refresh layout, a nested recycler view,
 * an empty-state layout with its message, and an included top bar. It also keeps the view model
 * whose loading state and repository the implementation uses for paging.
 */
public abstract class InboxBinding extends ViewDataBinding {

    public final SwipeRefreshLayout contentSwipe;
    public final NestedRecyclerView contentList;
    public final LinearLayout emptyLayout;
    public final MaterialTextView emptyMessage;
    public final ViewGeneralTopBarBinding topBar;
    /**
     * Set through setViewModel; it may be null, and the implementation then skips paging requests.
     */
    public RewardsPointLogActivityViewModel viewModel;

    /**
     * Unlike most sibling bindings, this constructor takes the root view first and the binding
     * component last; the order matters when wiring a subclass.
     */
    public InboxBinding(final View view, final LinearLayout linearLayout, final SwipeRefreshLayout swipeRefreshLayout, final MaterialTextView materialTextView,
                        final NestedRecyclerView nestedRecyclerView, final ViewGeneralTopBarBinding generalTopBarBinding, final Object bindingComponent) {
        // Two observed local fields: index 0 is the top bar and index 1 is the view model's
        // loading LiveData in the implementation.
        super(bindingComponent, view, 2);
        final SwipeRefreshLayout contentSwipeRefreshLayout = swipeRefreshLayout;
        this.contentSwipe = contentSwipeRefreshLayout;
        final NestedRecyclerView contentNestedRecyclerView = nestedRecyclerView;
        this.contentList = contentNestedRecyclerView;
        final LinearLayout emptyLinearLayout = linearLayout;
        this.emptyLayout = emptyLinearLayout;
        final MaterialTextView emptyMaterialTextView = materialTextView;
        this.emptyMessage = emptyMaterialTextView;
        final ViewGeneralTopBarBinding topGeneralTopBarBinding = generalTopBarBinding;
        this.topBar = topGeneralTopBarBinding;
    }

    public abstract void setViewModel(final RewardsPointLogActivityViewModel viewModel);
}
