package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel;

import app.callback.ClickHandler;
import app.callback.RefreshHelper;
import app.res.BindingTags;

/**
 * Wires the rail list to the view model's loadingState. Flag bits: 1 top bar, 2 loading state, 8
 * view model, 16 initial pass.
 */
public final class RewardsViewAllRailBinding extends RewardsViewAllRailBaseBinding implements RefreshHelper.OnRefreshListener, ClickHandler.Listener {
    public static final ViewDataBinding.d_2 sIncludes;
    public long mDirtyFlags = -1L;
    public final RefreshHelper refreshListener;
    public final ClickHandler railClickListener;

    static {
        ViewDataBinding.d_2 includedLayouts = new ViewDataBinding.d_2(4);
        sIncludes = includedLayouts;
        // Index 3 is where the constructor reads the top bar binding from; indexes 1 and 2 hold
        // the refresh layout and the list.
        includedLayouts.a(0, new String[]{"view_general_top_bar"}, new int[]{3}, new int[]{R.layout.view_general_top_bar});
    }

    public RewardsViewAllRailBinding(androidx.databinding.d_2 bindingComponent, View view) {
        this(bindingComponent, view, m(bindingComponent, view, 4, sIncludes, null));
    }

    private RewardsViewAllRailBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ViewGeneralTopBarBinding) bindings[3], (NestedRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewGeneralTopBarBinding viewGeneralTopBarBinding = this.topBar;
        // Set only when the included top bar binding exists.
        if (viewGeneralTopBarBinding != null) {
            viewGeneralTopBarBinding.j_3 = this;
        }
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // The listeners are created after the base constructor, so the fields are set before k()
        // schedules the first pass.
        this.refreshListener = new RefreshHelper(this);
        this.railClickListener = new ClickHandler(this, 2);
        k();
    }

    @Override
    public final void _internalCallbackOnRefresh() {
        // Does nothing while no view model is set.
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        if (rewardsViewAllRailActivityViewModel != null) {
            // isLoading6 is set before loading; _internalCallbackOnItemClick skips loads while it
            // is true.
            rewardsViewAllRailActivityViewModel.isLoading6 = true;
            rewardsViewAllRailActivityViewModel.loadingState.i(Boolean.TRUE);
            // Position 0 reloads from the start, with loadingState set to TRUE before the call and
            // FALSE after it.
            rewardsViewAllRailActivityViewModel.loadRail(0);
            rewardsViewAllRailActivityViewModel.loadingState.i(Boolean.FALSE);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int position) {
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        // Skipped while no view model is set or isLoading6 is true.
        if (rewardsViewAllRailActivityViewModel != null && !rewardsViewAllRailActivityViewModel.isLoading6) {
            // Passes one less than the given position; for example, 3 becomes 2.
            rewardsViewAllRailActivityViewModel.loadRail(position - 1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void f() {
        long dirtyFlags;
        Boolean isLoading;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel = this.viewModel;
        // 26 = 16 | 8 | 2, meaning the initial pass, a new view model, or a loading-state change.
        // Bit 1 from the top bar is not included.
        long changedFlags = dirtyFlags & 26;
        if (changedFlags != 0) {
            androidx.lifecycle.s_2<Boolean> loadingState = rewardsViewAllRailActivityViewModel != null ? rewardsViewAllRailActivityViewModel.loadingState : null;
            // Uses local field id 1, the id that n() routes to onChangeViewModelLoadingState.
            r(1, loadingState);
            // A null view model or loading state leaves isLoading null.
            isLoading = loadingState != null ? loadingState.d() : null;
        } else {
            isLoading = null;
        }
        // Bit 16 comes only from k(), so the decoration and refresh listener are added once per
        // k() and do not stack on each view-model change.
        if ((dirtyFlags & 16) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(16, this.recyclerView);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (changedFlags != 0) {
            // Passes 10 here; the redemptions screen passes 6 to the same call.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.recyclerView, isLoading, this.railClickListener, 10);
        }
        // The top bar gets a pass every time, whatever the flags.
        this.topBar.g();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the top bar has any.
        return this.topBar.i();
    }

    @Override
    public void k() {
        synchronized (this) {
            // Assigns 16, dropping any pending bit 8. Mask 26 includes 16, so the view model is
            // still re-read.
            this.mDirtyFlags = 16L;
        }
        this.topBar.k();
        p();
    }

    @Override
    public boolean n(Object obj, int localFieldId, int fieldId) {
        // Id 0 is the top bar; id 1 is the loading state.
        if (localFieldId == 0) {
            return onChangeTopBar((ViewGeneralTopBarBinding) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelLoadingState((androidx.lifecycle.s_2) obj, fieldId);
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding viewGeneralTopBarBinding, int fieldId) {
        // Only field id 0 raises bit 1, which f() uses only through the top bar pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.s_2<Boolean> loadingState, int fieldId) {
        // Only field id 0 raises bit 2, which falls inside mask 26.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void q(androidx.lifecycle.o_2 lifecycleOwner) {
        super.q(lifecycleOwner);
        this.topBar.q(lifecycleOwner);
    }

    @Override
    public void setViewModel(RewardsViewAllRailActivityViewModel rewardsViewAllRailActivityViewModel) {
        this.viewModel = rewardsViewAllRailActivityViewModel;
        synchronized (this) {
            // Bit 8 falls inside mask 26, so a new view model re-reads its loadingState.
            this.mDirtyFlags |= 8;
        }
        c(4);
        p();
    }
}
