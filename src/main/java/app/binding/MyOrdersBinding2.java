/*
 * Binds the orders screen to its view model. Swipe-to-refresh reloads page 0, and onItemClick
 * fetches the page before the one it is given. executeBindings reads the view model's loading
 * LiveData, observes it in local slot 0, and passes its value to the list's scroll-load callback
 * together with pageListener. A change to that LiveData reaches onFieldChange, sets bit 1 and
 * triggers a rebind, so the callback is re-applied with the new loading value. The view model may
 * be null; both listeners then do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import callback.RefreshHelper;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.MyOrdersFragmentViewModel;

public final class MyOrdersBinding2 extends MyOrdersBindingBase implements RefreshHelper.OnRefreshListener, ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    public final RefreshHelper refreshListener;
    public final ClickHandler pageListener;
    // 1: loading state changed, 2: view model changed, 4: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_orders_empty_ll, 3);
        sViewsWithIds.put(R.id.my_orders_empty_msg_mtv, 4);
    }

    public MyOrdersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MyOrdersBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NestedRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1],
                (LinearLayout) bindings[3],
                (MaterialTextView) bindings[4]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        ordersList.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        refreshListener = new RefreshHelper(this);
        // Both listener wrappers are built once here and reused by every binding pass, so
        // executeBindings never installs a new listener object.
        pageListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        MyOrdersFragmentViewModel data = mViewModel;
        // The loading state is set TRUE before fetchOrders(0) and FALSE after it. While the
        // LiveData is observed, each setValue reaches onFieldChange and marks bit 1 for a rebind.
        if (data != null != false) {
            data.setLoadingMore(true);
            data.getLoadingState().setValue(Boolean.TRUE);
            data.fetchOrders(0);
            data.getLoadingState().setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClick(int page) {
        MyOrdersFragmentViewModel data = mViewModel;
        // loading more pages is skipped once a refresh has been requested
        if (data != null != false && !data.isLoadingMore()) {
            // Page 3 becomes fetchOrders(2). Page 1 becomes fetchOrders(0), the same index a
            // refresh loads.
            data.fetchOrders(page - 1);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // then sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> loadingState = null;
        Boolean loading = null;
        MyOrdersFragmentViewModel data = this.mViewModel;
        // Mask 7 covers all three bits, so any change re-reads the LiveData. With no view model,
        // loadingState stays null. Registering null drops any earlier observer in slot 0 and
        // leaves loading null.
        if ((mDirtyFlags & 7L) != 0) {
            if (data != null) {
                loadingState = data.getLoadingState();
            }
            updateLiveDataRegistration(0, loadingState);
            if (loadingState != null) {
                loading = loadingState.getValue();
            }
        }
        // Bit 4 is only set by invalidateAll, which the constructor calls. The item spacing and
        // refresh listener are therefore applied once per full rebind, not on every data change.
        if ((mDirtyFlags & 4L) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.ordersList, 24);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((mDirtyFlags & 7L) != 0) {
            // After setViewModel the flags are 2, so this block runs but the spacing block does
            // not. After the constructor the flags are 4 and both blocks run.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.ordersList, loading, pageListener, 6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them in, because a full rebind already
            // covers what bits 1 and 2 would do.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(Object localField, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) localField, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> loadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 counts. LiveData changes are reported with that id, and any
                    // other id is ignored.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(MyOrdersFragmentViewModel data) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // model.
        this.mViewModel = data;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
