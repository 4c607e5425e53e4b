/*
 * Binds a layout with a LinearLayout root, an included top bar, a service item container and a
 * next button. It binds no variables, so its work is keeping the included top bar binding in step.
 * The constructor maps the view tree into a four-slot array and passes the typed views to the
 * superclass. A dirty-flag word tracks the work: 0x1 when the top bar reports a change and 0x2 for
 * a full rebind. executeBindings clears the flags and then flushes the top bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class AppointmentServiceBindingImpl extends ButtonBarBinding {

    /**
     * Slot 0, the root, includes the view_general_top_bar layout at slot 1, and mapBindings uses
     * this to build the nested binding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to the array slots they fill: slots 2 and 3 come after the root and the
     * include.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appt_service_items_ll, 2);
        sViewsWithIds.put(R.id.appt_service_next_mb, 3);
    }

    public AppointmentServiceBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, AppointmentServiceBindingImpl.INCLUDES, AppointmentServiceBindingImpl.sViewsWithIds));
    }

    private AppointmentServiceBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Each cast fails if the inflated layout holds a different view type at that slot.
        super(bindingComponent, view, (LinearLayout) bindings[2], (MaterialButton) bindings[3], (ViewGeneralTopBarBinding) bindings[1]);
        // All bits stay set until invalidateAll() narrows them to the full-rebind bit 0x2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Linking the child makes its own rebind requests go through this binding.
        if (this.topBar != null) {
            this.topBar.mContainingBinding = (ViewDataBinding) this;
        }
        // Registers this object on the root view so that later lookups of the view's binding find
        // it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included top bar is flushed in the same pass, after this binding's flags are
        // cleared.
        this.topBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        boolean b = false;
        // Local field 0, the top bar, is the only observed slot, so any other id reports no
        // change.
        if (n != 0) {
            return false;
        }
        b = onChangeTopBar((ViewGeneralTopBarBinding) o, n2);
        return b;
    }

    private final boolean onChangeTopBar(final ViewGeneralTopBarBinding viewGeneralTopBarBinding, final int n) {
        // Only field id 0 marks the top bar dirty; any other field id is declined.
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
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
