/*
 * Concrete binding for an order details layout: mapBindings fills six slots, slot 1 becomes the
 * included top bar and slots 2 to 5 the id-mapped views. The top bar is observed field 0, and its
 * whole-object changes set bit 0 of mDirtyFlags, while invalidateAll sets bit 1. executeBindings
 * has no expressions of its own, so it clears the flags and runs the top bar's pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner forward to the top bar as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.R;


public final class OrderInnerDetailsBinding extends OrderInnerDetailsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The top bar include belongs to the root at slot 0 and its binding goes to slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.order_inner_details_content_srl, 2);
        sparseIntArray.put(R.id.order_inner_details_content_rv, 3);
        sparseIntArray.put(R.id.order_inner_details_empty_ll, 4);
        sparseIntArray.put(R.id.order_inner_details_empty_msg_mtv, 5);
    }

    public OrderInnerDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private OrderInnerDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base's order, with view first and bindingComponent last; slot 4 is
        // the empty layout and slot 2 the refresh layout.
        super(view, (LinearLayout) bindings[4], (SwipeRefreshLayout) bindings[2], (MaterialTextView) bindings[5], (NestedRecyclerView) bindings[3], (ViewGeneralTopBarBinding) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        ViewGeneralTopBarBinding viewGeneralTopBarBinding = this.topBar;
        if (viewGeneralTopBarBinding != null) {
            // Links the top bar back to this binding as its container, unless slot 1 held null.
            viewGeneralTopBarBinding.mContainingBinding = this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared before this call, so a change arriving while it runs sets fresh
        // bits for the next pass.
        this.topBar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the top bar also counts as pending here.
        return this.topBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // Any local field other than 0 is not observed and returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopBar((ViewGeneralTopBarBinding) obj, fieldId);
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding viewGeneralTopBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the top bar, so its LiveData follows the same lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
