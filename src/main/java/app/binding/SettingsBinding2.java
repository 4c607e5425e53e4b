/*
 * Concrete binding for a settings row with a title and a right-side image. Both are mapped into
 * slots and passed to the base along with the root ConstraintLayout. It binds nothing, so after
 * the first pass it has no pending work until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class SettingsBinding2 extends ImageBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_title_mtv, 1);
        sViewsWithIds.put(R.id.settings_right_img, 2);
    }

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the title and slot 2 the right image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the image before the title, the reverse of their slot order 2 and 1.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (MaterialTextView) bindings[1]);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 stays set until executeBindings runs, so hasPendingBindings is true in
            // between.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(Object localField, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the only bit is the whole pass, because no view takes a bound value.
            this.mDirtyFlags = 0;
        }
    }
}
