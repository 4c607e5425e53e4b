/*
 * Base binding for a rail list screen. It stores a top bar binding and a nested recycler view
 * inside a swipe-refresh layout, plus a mutable view model set through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel;

public abstract class RewardsViewAllRailBaseBinding extends ViewDataBinding {
    public final NestedRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ViewGeneralTopBarBinding topBar;
    public RewardsViewAllRailActivityViewModel viewModel;

    public abstract void setViewModel(RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel);

    public RewardsViewAllRailBaseBinding(Object obj, View view, ViewGeneralTopBarBinding viewGeneralTopBarBinding, NestedRecyclerView nestedRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Two observed local fields: the concrete binding uses 0 for the top bar and 1 for the
        // loading LiveData.
        super(obj, view, 2);
        this.topBar = viewGeneralTopBarBinding;
        this.recyclerView = nestedRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
