/*
 * Concrete binding for an option row with a badge image and a title. It maps three slots and hands
 * them to its base, with the root LinearLayout also serving as the container field. Nothing is
 * bound, so the dirty-flag methods only track whether invalidateAll has been followed by a binding
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

import ru.nikartm.support.ImageBadgeView;

public final class OptionItemBinding2 extends OptionItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_item_img, 1);
        sViewsWithIds.put(R.id.option_item_title_mtv, 2);
    }

    public OptionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slot 1 the badge image and slot 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OptionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageBadgeView) bindings[1],
                (LinearLayout) bindings[0],
                (MaterialTextView) bindings[2]);
        // container is the slot 0 view, the root itself, so this clears the tag that was used to
        // map the root.
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, because with no variables there is no other bit to keep.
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
            this.mDirtyFlags = 0;
        }
    }
}
