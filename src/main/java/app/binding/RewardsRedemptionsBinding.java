/*
 * Concrete binding for the redemptions list that wires pull-to-refresh and scroll paging to a
 * RewardsRedemptionsFragmentViewModel. Two helper objects let the binding act as both refresh
 * listener and item listener, and both paths call loadRedemptions. mDirtyFlags uses bit 0 for
 * loadingState changes, bit 1 for setViewModel and bit 2 for invalidateAll. When any bit is set,
 * executeBindings re-observes loadingState and passes its value to the scroll-load callback;
 * spacing and the refresh listener are installed only on bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.RewardsRedemptionsFragmentViewModel;

import callback.ClickHandler;
import callback.RefreshHelper;

public final class RewardsRedemptionsBinding extends RewardsRedemptionsBaseBinding implements RefreshHelper.OnRefreshListener, ClickHandler.Listener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Constructed with this binding as its OnRefreshListener and installed on refreshLayout during
     * executeBindings.
     */
    public final RefreshHelper refreshListener;
    /**
     * Constructed with this binding as its Listener and passed to the scroll-load callback in
     * executeBindings.
     */
    public final ClickHandler redemptionClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.redemptions_category_cg, 3);
        sparseIntArray.put(R.id.redemptions_status_cg, 4);
        sparseIntArray.put(R.id.rewards_empty_ll, 5);
        sparseIntArray.put(R.id.rewards_empty_msg_mtv, 6);
        sparseIntArray.put(R.id.rewards_empty_report_mb, 7);
    }

    public RewardsRedemptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 is the root, 1 the refresh layout and 2 the recycler view, both found by
        // tag, and 3 to 7 the id-mapped views above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private RewardsRedemptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 and 4 are both ChipGroups, so their order here must match the base constructor's
        // category-then-status order.
        super(bindingComponent, view, (ChipGroup) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (ChipGroup) bindings[4], (LinearLayout) bindings[5], (MaterialTextView) bindings[6], (MaterialButton) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.refreshListener = new RefreshHelper(this);
        this.redemptionClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        RewardsRedemptionsFragmentViewModel rewardsRedemptionsFragmentViewModel = this.viewModel;
        // Does nothing until a view model has been set.
        if (rewardsRedemptionsFragmentViewModel != null) {
            // isLoading5 is set before loading; onItemClick skips loads while it
            // is true.
            rewardsRedemptionsFragmentViewModel.setLoadingMore(true);
            // Loading state goes true before page 0 is requested and false as soon as
            // loadRedemptions returns; each change sets bit 0 through observed field 0.
            rewardsRedemptionsFragmentViewModel.getLoadingState().setValue(Boolean.TRUE);
            rewardsRedemptionsFragmentViewModel.loadRedemptions(0);
            rewardsRedemptionsFragmentViewModel.getLoadingState().setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClick(int position) {
        RewardsRedemptionsFragmentViewModel rewardsRedemptionsFragmentViewModel = this.viewModel;
        // Skips paging while isLoadingMore is true, the flag onRefresh raises.
        if (rewardsRedemptionsFragmentViewModel != null && !rewardsRedemptionsFragmentViewModel.isLoadingMore()) {
            // The position is shifted down by one: position 1 loads with 0, the same argument a
            // refresh uses, and position 0 passes -1.
            rewardsRedemptionsFragmentViewModel.loadRedemptions(position - 1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Boolean isLoading;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RewardsRedemptionsFragmentViewModel rewardsRedemptionsFragmentViewModel = this.viewModel;
        // 7 covers bits 0 to 2, so any cause refreshes the loading state and the callback.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> loadingState = rewardsRedemptionsFragmentViewModel != null ? rewardsRedemptionsFragmentViewModel.getLoadingState() : null;
            // Moves observation on field 0 to the current view model's LiveData, or drops it when
            // the view model is null.
            updateLiveDataRegistration(0, loadingState);
            // Null when there is no view model or the LiveData holds no value yet.
            isLoading = loadingState != null ? loadingState.getValue() : null;
        } else {
            isLoading = null;
        }
        // Bit 2 comes only from invalidateAll. Example: setViewModel leaves flags at 2, and 2 & 4
        // is 0, so spacing is not added again.
        if ((dirtyFlags & 4) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.recyclerView, 24);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (changedFlags != 0) {
            // Called on every pass with the latest loading value, which is null without a view
            // model.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.recyclerView, isLoading, this.redemptionClickListener, 6);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // Field 0 is the loading LiveData registered in executeBindings; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> loadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(RewardsRedemptionsFragmentViewModel rewardsRedemptionsFragmentViewModel) {
        this.viewModel = rewardsRedemptionsFragmentViewModel;
        synchronized (this) {
            // ORs in bit 1 and keeps bits already set, so a fresh binding holding 4 becomes 6.
            this.mDirtyFlags |= 2;
        }
        // Announces the change under property id 4, the same id the rail binding uses for its view
        // model.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
