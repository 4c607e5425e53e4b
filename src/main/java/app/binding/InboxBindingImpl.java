/*
 * Binds a paged list screen to a view model that loads a rewards point log. When the view model is
 * set, or a full rebind runs, executeBindings registers the view model's loading LiveData as local
 * field 1. It then attaches a scroll-load callback to the list with the current loading value and
 * pageCallback. When the list asks for more, onItemClick asks the repository for the previous page
 * index, unless a load is already running. Changes to the loading state come back through
 * onFieldChange and set bit 1, which triggers the same rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.RewardsPointLogActivityViewModel;

import app.ui.callback.RewardsPointLogCallback;
import callback.ClickHandler;

/**
 * Inbox binding. It feeds paged loading from the list through onItemClick. Flag bits: 0 top
 * bar, 1 loading state, 2 view model, 3 full rebind.
 */
public final class InboxBindingImpl extends InboxBinding implements ClickHandler.Listener {

    /**
     * Include table: the top bar layout sits under the root (index 0) and becomes binding index 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Ids for the swipe layout (3), the empty layout (4) and its message (5); the list at index 1
     * is found by its tag instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Passes list page requests to onItemClick of this binding.
     */
    public final ClickHandler pageCallback;
    // Bit 0: top bar changed, bit 1: loading state changed, bit 2: view model changed, bit 3: full rebind requested
    public long dirtyFlags;

    public InboxBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once, before the base constructor runs
    private InboxBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot order: 1 is the list, 2 the top bar, 3 the swipe layout, 4 the empty layout and 5
        // the empty message.
        super(view, (LinearLayout) bindings[4], (SwipeRefreshLayout) bindings[3], (MaterialTextView) bindings[5], (NestedRecyclerView) bindings[1], (ViewGeneralTopBarBinding) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // The list was found by its binding tag, which is cleared once mapped.
        this.contentList.setTag((Object) null);
        final ViewDataBinding topBar = this.topBar;
        if (topBar != null) {
            topBar.mContainingBinding = this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Assigned before invalidateAll so that a scheduled bind finds the callback set.
        this.pageCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int page) {
        final RewardsPointLogActivityViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        // Without a view model, or while a load is already in progress, the request is dropped, so
        // repeated scroll triggers do not stack up.
        if (hasViewModel && !viewModel.isLoadingMore()) {
            // The page number is shifted down by one before it reaches the repository; for
            // example, page 3 requests index 2. The callback receives the view model so the result
            // can update its state.
            viewModel.getRewardsRepository().getRewardsPointLog(page - 1, new RewardsPointLogCallback(viewModel));
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RewardsPointLogActivityViewModel viewModel = this.viewModel;
        // Mask 0xE covers bits 1 to 3 (loading state, view model, full rebind); a change to the
        // top bar alone (bit 0) gives 0 here, so only the top bar below is refreshed.
        final long changed = dirtyFlags & 0xEL;
        Boolean isLoading = null;
        if (changed != 0x0L) {
            MutableLiveData<Boolean> loadingState;
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            } else {
                loadingState = null;
            }
            // Observes the current view model's loading LiveData as local field 1 and replaces any
            // earlier registration; a null view model gives a null source, which drops the
            // observation.
            this.updateLiveDataRegistration(1, loadingState);
            if (loadingState != null) {
                // Stays null when there is no LiveData, or when it holds no value yet.
                isLoading = loadingState.getValue();
            }
        }
        if (changed != 0x0L) {
            // Runs for any of bits 1 to 3; for example, setViewModel leaves flags at 4, and 4 &
            // 0xE = 4, so the callback is attached again with the new loading value.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.contentList, isLoading, this.pageCallback, 6);
        }
        // The included top bar binds after this binding's own views.
        this.topBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit only; it is not ORed with pending bits,
            // because a full rebind covers them.
            this.dirtyFlags = 8L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default: {
                return false;
            }
            // The loading LiveData reports a change with field id 0, which sets bit 1 so the
            // scroll callback gets the new value.
            case 1: {
                final MutableLiveData loadingState = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            // A top bar change only sets bit 0, which the 0xE mask in executeBindings ignores.
            case 0: {
                final ViewGeneralTopBarBinding generalTopBarBinding = (ViewGeneralTopBarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final RewardsPointLogActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding before the rebind is requested.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Include spec for the root view at index 0: layout name, the binding slot 2 and the
        // layout resource.
        InboxBindingImpl.INCLUDES.setIncludes(0, new String[] { "view_general_top_bar" }, new int[] { 2 }, new int[] { R.layout.view_general_top_bar });
        InboxBindingImpl.VIEWS_WITH_IDS.put(R.id.inbox_list_content_srl, 3);
        InboxBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_point_log_empty_ll, 4);
        InboxBindingImpl.VIEWS_WITH_IDS.put(R.id.rewards_point_log_empty_msg_mtv, 5);
    }
}
