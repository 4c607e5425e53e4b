/*
 * Binds an option item whose root ConstraintLayout sits in slot 0 and whose title text view, found
 * by id, sits in slot 1. No values are written to either view: mDirtyFlags only records whether a
 * pass is due, with invalidateAll setting bit 0 and executeBindings clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class OptionItemBindingImpl extends OptionItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title's id maps to slot 1; the root takes slot 0 without an id entry.
        sViewsWithIds.put(R.id.option_title_mtv, 1);
    }

    public OptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // optionItemMainCl is slot 0, the root, so this clears the root's tag.
        this.optionItemMainCl.setTag(null);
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
