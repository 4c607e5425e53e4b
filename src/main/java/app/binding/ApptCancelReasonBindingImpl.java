/*
 * Builds the cancel-reason binding from an inflated layout whose root includes the general top
 * bar. mapBindings walks the root and fills a seven-slot array using sIncludes and sViewsWithIds.
 * The private constructor then casts those slots into the base fields, links the top bar back to
 * this binding and invalidates everything. No view of its own takes bound data, so rebinds,
 * pending checks, invalidation and lifecycle-owner changes are passed on to the top bar binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ApptCancelReasonBindingImpl extends ApptCancelReasonBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: index 0 is the root, 1 the included top bar, and 2 to 6 the views found by
        // id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{com.peltator.cuckoo.R.layout.view_general_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_cancel_reason_main_rl, 2);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_cancel_reason_spinner, 3);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_cancel_reason_value_mtv, 4);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_cancel_reason_remark_et, 5);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.appt_cancel_reason_confirm_mb, 6);
    }

    public ApptCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 must be larger than every index used in sIncludes and sViewsWithIds, the highest
        // of which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ApptCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.peltator.cuckoo.widget.CustomSpinner) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (ViewGeneralTopBarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // link the included top bar to this binding
        ViewDataBinding includedBinding = this.topBar;
        if (includedBinding != null) {
            // With mContainingBinding set, the top bar's rebind requests go through this binding,
            // so both are bound in the same pass.
            includedBinding.mContainingBinding = this;
        }
        // Registers this binding on the root view so it can later be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set only when the top bar reports
                // a change.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(ViewGeneralTopBarBinding TopBar, int fieldId) {
        // Field id 0 means all properties of the top bar changed; any other id is ignored and
        // reported as unhandled.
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
        // Flags are cleared unread because no own view depends on them. The top bar's executePendingBindings() still
        // runs every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
