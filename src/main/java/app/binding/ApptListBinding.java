/*
 * Abstract holder for the appointment list layout. It keeps the recycler view, the pull-to-refresh
 * layout and the empty-state views passed in by a concrete subclass, plus the current view model,
 * which subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel;

public abstract class ApptListBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final NestedRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyMessageView;
    public ApptListFragmentViewModel viewModel;

    public ApptListBinding(Object component, View root,
            NestedRecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            LinearLayout emptyContainer,
            MaterialTextView emptyMessageView) {
        // The 1 reserves one observed-field slot for subclasses to use.
        super(component, root, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.emptyMessageView = emptyMessageView;
    }

    /**
     * Sets the viewModel template dependency.
     *
     * @param viewModel The dependency to use.
     */
    public abstract void setViewModel(ApptListFragmentViewModel viewModel);
}
