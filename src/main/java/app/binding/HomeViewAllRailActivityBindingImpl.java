/*
 * Binds the view-all rail screen to its view model and serves as its refresh and item-click
 * listener. A full bind adds spacing to the rail list and hooks up the refresh listener. Setting
 * the view model, or a change in its loading LiveData, re-registers that LiveData and passes its
 * value with the click handler to the list's scroll-load callback. Pull-to-refresh reloads rail 0
 * with the loading flag set around the call, and item clicks load the rail one before the clicked
 * position. The dirty bits are 1 for the top bar, 2 for the loading LiveData, 8 for the view model
 * and 16 for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.HomeViewAllRailActivityViewModel;

import callback.ClickHandler;
import callback.RefreshHelper;

public final class HomeViewAllRailActivityBindingImpl extends HomeViewAllRailActivityBinding implements RefreshHelper.OnRefreshListener, ClickHandler.Listener {
    public final ClickHandler clickListener;
    public long dirtyFlags;
    public final RefreshHelper refreshListener;
    /**
     * There are five slots: 0 root, 1 refresh layout, 2 rail list, 3 the included top bar, and 4 a
     * plain view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{3}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_all_top_bg_first_view, 4);
    }

    public HomeViewAllRailActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private HomeViewAllRailActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // Slots 3 (top bar), 2 (rail list) and 1 (refresh layout) go to the base class fields.
        super(dataBindingComponent, view, (ViewGeneralTopBarBinding) os[3], (NestedRecyclerView) os[2], (SwipeRefreshLayout) os[1]);
        this.dirtyFlags = -1L;
        View view2 = (View) os[4];
        ConstraintLayout container = (ConstraintLayout) os[0];
        container.setTag(null);
        ViewGeneralTopBarBinding viewGeneralTopBarBinding = this.topBar;
        if (viewGeneralTopBarBinding != null) {
            viewGeneralTopBarBinding.mContainingBinding = this;
        }
        this.railList.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both helpers call back into this binding, through onRefresh and onItemClick.
        this.refreshListener = new RefreshHelper(this);
        this.clickListener = new ClickHandler(this, 2);
        // invalidateAll replaces the -1 start value with bit 16.
        invalidateAll();
    }

    /**
     * Field id 0 is the top bar and sets bit 1, and id 1 is the loading LiveData and sets bit 2.
     * Each bit is set only when state is 0, and any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        boolean changed = false;
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            MutableLiveData viewModelLoadingLiveData = (MutableLiveData) localFieldId;
            if (state == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        ViewGeneralTopBarBinding topBarBinding = (ViewGeneralTopBarBinding) localFieldId;
        if (state == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewAllRailActivityViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingLiveDataD = null;
        // 26 covers bits 2, 8 and 16, meaning a LiveData change, a new view model or a full
        // rebind. For example, after setViewModel the flags are 8, and 8 & 26 = 8, so the LiveData
        // is read and the callback is refreshed.
        long j2 = dirtyFlags & 26;
        if (j2 != 0) {
            MutableLiveData<Boolean> viewModelLoadingLiveData = viewModel != null ? viewModel.getLoadingLiveData() : null;
            // This registers field id 1 on the current view model's LiveData, so its later changes
            // come back through onFieldChange as bit 2.
            updateLiveDataRegistration(1, viewModelLoadingLiveData);
            if (viewModelLoadingLiveData != null) {
                // The value stays null when there is no view model or no LiveData.
                viewModelLoadingLiveDataD = viewModelLoadingLiveData.getValue();
            }
        }
        // This runs only on a full rebind, so the spacing decoration and refresh listener are not
        // added again when the view model or the loading state changes.
        if ((dirtyFlags & 16) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.railList, 24);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (j2 != 0) {
            // The loading value passed here may be null, and the same click handler instance is
            // reused on every pass.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.railList, viewModelLoadingLiveDataD, this.clickListener, 6);
        }
        // The top bar is executed on every pass, whatever bits were set.
        this.topBar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 16 alone makes the next pass do the one-time setup and also reread the
            // loading state, since 16 is in mask 26.
            this.dirtyFlags = 16L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.binding.HomeViewAllRailActivityBinding
    public final void setViewModel(HomeViewAllRailActivityViewModel model) {
        // The view model is not checked for null. Bit 8 alone is enough for the next pass to
        // reread the LiveData, because 8 is part of mask 26.
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // callback.RefreshHelper.OnRefreshListener
    public final void onRefresh() {
        // With no view model, a refresh does nothing.
        HomeViewAllRailActivityViewModel model = this.viewModel;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            // isFetching is set before the reload, so onItemClick ignores clicks while this method
            // runs. loadRail(0) starts again from 0.
            model.setFetching(true);
            MutableLiveData<Boolean> loadingLiveData = model.getLoadingLiveData();
            // Loading is set true before loadRail(0) and set false after that call returns.
            loadingLiveData.setValue(true);
            model.loadRail(0);
            MutableLiveData<Boolean> loadingLiveData2 = model.getLoadingLiveData();
            loadingLiveData2.setValue(false);
        }
    }

    @Override // callback.ClickHandler.Listener
    public final void onItemClick(int position) {
        HomeViewAllRailActivityViewModel model = this.viewModel;
        boolean modelNotNull = model != null;
        // Ignored when there is no view model or while isFetching is true. The position is shifted
        // down by one, so position 3 loads 2.
        if (modelNotNull && !model.isFetching()) {
            model.loadRail(position - 1);
        }
    }
}
