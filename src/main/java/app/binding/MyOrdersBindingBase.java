/*
 * Base binding for the orders screen. It keeps the list, the refresh layout and the empty-state
 * views, plus a view-model field that a subclass reads while binding. setViewModel is abstract so
 * that the subclass can mark its own dirty bits and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel;

public abstract class MyOrdersBindingBase extends ViewDataBinding {

    public static final int NO_ID;
    /**
     * This field is public and mutable. The concrete binding reads it afresh in each listener call
     * and each binding pass, and it is null until set.
     */
    public MyOrdersFragmentViewModel mViewModel;
    public final NestedRecyclerView ordersList;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyMessageView;

    static {
        NO_ID = 0;
    }

    public abstract void setViewModel(MyOrdersFragmentViewModel viewModel);

    public MyOrdersBindingBase(Object _bindingComponent, View _root, NestedRecyclerView ordersList, SwipeRefreshLayout refreshLayout, LinearLayout emptyContainer, MaterialTextView emptyMessageView) {
        // There is one observable local field, slot 0, which the concrete binding uses for the
        // loading LiveData.
        super(_bindingComponent, _root, 1);
        this.ordersList = ordersList;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.emptyMessageView = emptyMessageView;
    }
}
