/*
 * Binds an appointment list screen: a recycler view that gets item spacing and a scroll-load
 * callback, fed by the refresh LiveData of an ApptListFragmentViewModel. executeBindings re-reads
 * that LiveData whenever the view model is set, the LiveData changes or everything is invalidated,
 * and it re-registers its observer in slot 0. The binding also acts as the click listener behind
 * mCallback2, which is handed to the scroll-load callback. Its onItemClick asks the view model's
 * repository for another page.
 */
package app.binding;

import android.view.View;

import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel;
import app.ui.callback.ApptListCallback;

public final class ApptListBindingImpl extends ApptListBinding implements callback.ClickHandler.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id only, in slots 2 to 4; slot 1, the recycler view, comes from
        // a binding tag, and slot 0 is the root.
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_list_content_srl, 2);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_list_empty_ll, 3);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_list_empty_msg_mtv, 4);
    }
    public final callback.ClickHandler mCallback2;

    public ApptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ApptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.lanvafen.core.view.recyclerview.NestedRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created in the constructor so that it exists before the first pass hands it to the
        // scroll-load callback.
        mCallback2 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the refresh LiveData changed, 0x2 that the view model was set,
                // and 0x4 a full invalidation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltator.cuckoo.ui.viewmodel.ApptListFragmentViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshLiveData = null;
        java.lang.Boolean viewModelRefreshLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshLiveData
                    viewModelRefreshLiveData = viewModel.getRefreshLiveData();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null; the LiveData is observed only once a lifecycle
                // owner is set on this binding.
                updateLiveDataRegistration(0, viewModelRefreshLiveData);

                if (viewModelRefreshLiveData != null) {
                    // read the current value of viewModel.refreshLiveData
                    viewModelRefreshLiveDataGetValue = viewModelRefreshLiveData.getValue();
                }
        }
        // The spacing decoration is added only on a full invalidation, so setting a view model or
        // a refresh change does not stack another one.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.recyclerView, 24);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The refresh value is null when there is no view model, no LiveData or no value yet.
            RecyclerViewExtensionKt.setScrollLoadCallback(this.recyclerView, viewModelRefreshLiveDataGetValue, this.mCallback2, 6);
        }
    }

    // requests the next page of appointments unless a load is already running
    @Override
    public final void onItemClick(int selectedPage) {
        ApptListFragmentViewModel viewModel = this.viewModel;
        // Does nothing when there is no view model or while isLoadingMore() returns true.
        if (viewModel != null && !viewModel.isLoadingMore()) {
            // The repository takes a page one lower than the value reported by the callback: for
            // example, selectedPage 3 requests page 2.
            int page = selectedPage - 1;
            // When isFirstPage is true the "next" list is loaded. Otherwise the "completed" list is
            // loaded.
            String listType = viewModel.isFirstPage() ? "next" : "completed";
            // The ApptListCallback built around the view model receives the repository's result.
            viewModel.getApptRepository().getApptList(listType, page, new ApptListCallback(viewModel));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
