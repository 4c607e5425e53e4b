/*
 * Binds the redemption details layout, whose ConstraintLayout root holds an included top bar,
 * id-mapped containers and a receive button. It binds no variables and only keeps the nested top
 * bar binding in step. The constructor maps a seven-slot array, passes the typed views to the
 * superclass, links the top bar as a child and invalidates everything. Dirty bit 0x1 records a top
 * bar change and 0x2 a full rebind, and executeBindings clears both before flushing the top bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;


public final class RedemptionDetailsBindingImpl extends RedemptionDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: the root at 0, the top bar include at 1 and the id-mapped views at 2 to 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redemption_details_items_ll, 2);
        sViewsWithIds.put(R.id.redemption_details_middle_ll, 3);
        sViewsWithIds.put(R.id.redemption_details_lower_ll, 4);
        sViewsWithIds.put(R.id.redemption_details_btn_ll, 5);
        sViewsWithIds.put(R.id.redemption_details_receive_mb, 6);
    }

    public RedemptionDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, RedemptionDetailsBindingImpl.INCLUDES, RedemptionDetailsBindingImpl.sViewsWithIds));
    }

    private RedemptionDetailsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 4 is passed as the lower layout and slot 3 as the middle one, following the
        // superclass parameter order rather than the slot order.
        super(bindingComponent, view, (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (MaterialButton) bindings[6], (ViewGeneralTopBarBinding) bindings[1]);
        final LinearLayout linearLayout = (LinearLayout) bindings[5];
        // All bits stay set until invalidateAll below narrows them to 0x2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Linked so that rebind requests from the top bar go through this binding.
        if (this.topBar != null) {
            this.topBar.mContainingBinding = (ViewDataBinding) this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.topBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work left in the top bar also keeps this binding pending.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        boolean b = false;
        // Local field 0 is the top bar, the only slot the superclass reserves.
        if (n != 0) {
            return false;
        }
        b = onChangeTopBar((ViewGeneralTopBarBinding) o, n2);
        return b;
    }

    private boolean onChangeTopBar(final ViewGeneralTopBarBinding viewGeneralTopBarBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included top bar gets the same lifecycle owner as this binding.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
