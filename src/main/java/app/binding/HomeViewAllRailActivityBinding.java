/*
 * Declares the view fields and the view model variable for a screen that lists rails in a nested
 * recycler under a pull-to-refresh layout, with an included top bar.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel;

public abstract class HomeViewAllRailActivityBinding extends ViewDataBinding {
    public HomeViewAllRailActivityViewModel viewModel;
    public final ViewGeneralTopBarBinding topBar;
    public final NestedRecyclerView railList;
    public final SwipeRefreshLayout refreshLayout;

    public HomeViewAllRailActivityBinding(Object obj, View root, ViewGeneralTopBarBinding viewGeneralTopBarBinding, NestedRecyclerView railList, SwipeRefreshLayout refreshLayout) {
        // Two observed local fields are reserved; the Impl uses id 0 for the top bar and id 1 for
        // the view model's loading LiveData.
        super(obj, root, 2);
        this.topBar = viewGeneralTopBarBinding;
        this.railList = railList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(HomeViewAllRailActivityViewModel viewModel);
}
