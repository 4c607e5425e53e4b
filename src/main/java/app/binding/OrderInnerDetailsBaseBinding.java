/*
 * Base binding that stores a top bar binding, a swipe-refresh layout around a nested recycler
 * view, and an empty-state layout with its message text.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;

public abstract class OrderInnerDetailsBaseBinding extends ViewDataBinding {
    public final LinearLayout emptyLayout;
    public final MaterialTextView emptyMessage;
    public final NestedRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ViewGeneralTopBarBinding topBar;

    /**
     * Unlike the other bases here, the view comes first and the binding component last, so
     * subclasses must pass arguments in this order.
     */
    public OrderInnerDetailsBaseBinding(View view, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView materialTextView, NestedRecyclerView nestedRecyclerView, ViewGeneralTopBarBinding viewGeneralTopBarBinding, Object obj) {
        // One observed local field, the top bar.
        super(obj, view, 1);
        this.recyclerView = nestedRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyLayout = linearLayout;
        this.emptyMessage = materialTextView;
        this.topBar = viewGeneralTopBarBinding;
    }
}
