/*
 * Binds a layout of a LinearLayout root and a confirm button found by id, writing no values to
 * either view. mDirtyFlags only records whether a pass is due: invalidateAll sets bit 0 and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class RedemptionConfirmBindingImpl extends RedemptionConfirmBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button's id maps to slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.redemption_confirm_got_it_mb, 1);
    }

    public RedemptionConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RedemptionConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[1]
        );
        // All bits start set until invalidateAll() below narrows them to bit 0.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and it marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings reports false afterwards until
        // invalidateAll runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
