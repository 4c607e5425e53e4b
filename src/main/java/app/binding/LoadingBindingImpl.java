/*
 * Binds the loading layout, whose ConstraintLayout root holds a single id-mapped image. No
 * variables or observed fields exist, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltator.cuckoo.R;


public final class LoadingBindingImpl extends LoadingBinding {

    public long mDirtyFlags;
    /**
     * Puts the loading image in slot 1, after the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.loading_main_img, 1);
    }

    public LoadingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Two slots and no included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private LoadingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        // Starts with all bits set; invalidateAll below narrows the flags to bit 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next pass, since nothing else sets the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        // There are no observed fields, so every change notification is declined.
        return false;
    }
}
