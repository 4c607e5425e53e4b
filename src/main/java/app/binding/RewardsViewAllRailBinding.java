/*
 * Concrete binding for the view-all rail screen that wires pull-to-refresh and scroll paging to a
 * RewardsViewAllRailActivityViewModel through loadRail. It follows the redemptions binding's
 * pattern but adds an included top bar. Its flag bits are 0 for a top bar change, 1 for
 * loadingState, 3 for setViewModel and 4 for invalidateAll. executeBindings updates its own views
 * first and always ends by running the top bar's pending bindings.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel;

import callback.ClickHandler;
import callback.RefreshHelper;

public final class RewardsViewAllRailBinding extends RewardsViewAllRailBaseBinding implements RefreshHelper.OnRefreshListener, ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 16.
     */
    public long mDirtyFlags = -1L;
    public final RefreshHelper refreshListener;
    public final ClickHandler railClickListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The top bar is included in the root at slot 0 and bound to slot 3.
        includedLayouts.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{3}, new int[]{R.layout.view_general_top_bar});
    }

    public RewardsViewAllRailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root, 1 the refresh layout, 2 the recycler view and 3 the top bar;
        // there are no id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    private RewardsViewAllRailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ViewGeneralTopBarBinding) bindings[3], (NestedRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewGeneralTopBarBinding viewGeneralTopBarBinding = this.topBar;
        if (viewGeneralTopBarBinding != null) {
            // Links the top bar back to this binding as its container, unless slot 3 held null.
            viewGeneralTopBarBinding.mContainingBinding = this;
        }
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.refreshListener = new RefreshHelper(this);
        // Both helpers take this binding as their listener; the refresh helper is installed on bit
        // 4 and the click helper is passed to the scroll callback.
        this.railClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        if (rewardsViewAllRailActivityViewModel != null) {
            // isLoading6 is set before loading; onItemClick skips loads while it
            // is true.
            rewardsViewAllRailActivityViewModel.setLoadingMore(true);
            // Loading state is true only around loadRail(0); each change sets bit 1 through
            // observed field 1.
            rewardsViewAllRailActivityViewModel.getLoadingState().setValue(Boolean.TRUE);
            rewardsViewAllRailActivityViewModel.loadRail(0);
            rewardsViewAllRailActivityViewModel.getLoadingState().setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClick(int position) {
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        if (rewardsViewAllRailActivityViewModel != null && !rewardsViewAllRailActivityViewModel.isLoadingMore()) {
            // Skips while isLoadingMore is true; otherwise position 2 loads with 1, and position 0
            // passes -1.
            rewardsViewAllRailActivityViewModel.loadRail(position - 1);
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
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        // 26 is bits 1, 3 and 4. A top bar change alone gives flags of 1, and 1 & 26 is 0, so only
        // the top bar's own bindings run.
        long changedFlags = dirtyFlags & 26;
        if (changedFlags != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> loadingState = rewardsViewAllRailActivityViewModel != null ? rewardsViewAllRailActivityViewModel.getLoadingState() : null;
            // Observes the current view model's LiveData on field 1, or unregisters it when the
            // view model is null.
            updateLiveDataRegistration(1, loadingState);
            isLoading = loadingState != null ? loadingState.getValue() : null;
        } else {
            isLoading = null;
        }
        // 16 is set only by invalidateAll, so spacing and the refresh listener are added once per
        // full invalidation and not on setViewModel.
        if ((dirtyFlags & 16) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.recyclerView, 16);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (changedFlags != 0) {
            // Receives the latest loading value, which is null without a view model.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.recyclerView, isLoading, this.railClickListener, 10);
        }
        // Runs after this binding's own updates on every pass, whichever bits were set.
        this.topBar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty top bar makes this binding pending too.
        return this.topBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 and drops bits 0 to 3, since 16 is inside the 26 mask and the top bar is
            // invalidated separately.
            this.mDirtyFlags = 16L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // Field 0 is the top bar and field 1 the loading LiveData; any other id returns false.
        if (localFieldId == 0) {
            return onChangeTopBar((ViewGeneralTopBarBinding) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding viewGeneralTopBarBinding, int fieldId) {
        // Only the whole-object change id 0 sets bit 0; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> loadingState, int fieldId) {
        // Same rule for the LiveData, which sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel) {
        this.viewModel = rewardsViewAllRailActivityViewModel;
        synchronized (this) {
            // Sets bit 3. Example: flags of 16 become 24, and 24 & 26 still selects the loading
            // update.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
