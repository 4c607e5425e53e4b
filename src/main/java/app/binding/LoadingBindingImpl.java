package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltator.cuckoo.R;

import tags.BindingTags;

/**
 * Loading screen with no variables or includes. The flags only record whether a first pass is
 * pending.
 */
public final class LoadingBindingImpl extends LoadingBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.loading_main_img, 1);
    }

    public LoadingBindingImpl(final androidx.databinding.d_2 bindingComponent, final View view) {
        final Object[] bindings = m(bindingComponent, view, 2, null, sViewsWithIds);
        super(bindingComponent, view, (ImageView) bindings[1]);
        // All bits stay set until k() narrows them to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        this.k();
    }

    @Override
    public final void f() {
        // There is nothing to bind, so the pass only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // A single bit stands for the initial or full rebind.
            this.mDirtyFlags = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(final Object o, final int n, final int n2) {
        // No watched fields, so no change ever marks this binding dirty.
        return false;
    }
}
