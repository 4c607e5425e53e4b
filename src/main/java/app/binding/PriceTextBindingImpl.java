/*
 * Binds a layout of a ConstraintLayout root and a price text view, and underlines that text view
 * during full passes. The flags hold one bit, set by invalidateAll and read and cleared in
 * executeBindings, so the underline is applied on a pass that follows an invalidate-all.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.TextViewExtensionKt;

public final class PriceTextBindingImpl extends PriceTextBinding {

    public long mDirtyFlags;

    public PriceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, with no id table and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PriceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.priceText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks invalidate-all; it is also the only bit executeBindings tests.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll() during the pass
            // stays marked for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags at 0x1 after invalidateAll, 0x1 & 0x1 is nonzero and the underline is
        // applied; with flags at 0 nothing happens.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewExtensionKt.underline(this.priceText);
        }
    }
}
