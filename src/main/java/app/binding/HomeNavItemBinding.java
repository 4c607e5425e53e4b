/*
 * Binds a home navigation item. The root container sits at slot 0 of a three-slot array, and the
 * badge image and title are found by id at slots 1 and 2. The base class stores all three views.
 * No data is bound: the dirty flag only records an outstanding invalidation, and executeBindings
 * just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

import ru.nikartm.support.ImageBadgeView;

public final class HomeNavItemBinding extends BadgeBinding {

    /**
     * Only slots 1 and 2 come from ids; slot 0 is the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_nav_item_main_img, 1);
        sViewsWithIds.put(R.id.home_nav_item_title_mtv, 2);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long mDirtyFlags = -1L;

    public HomeNavItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private HomeNavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageBadgeView) bindings[1], (LinearLayout) bindings[0], (MaterialTextView) bindings[2]);
        // The container is the root at slot 0; its layout tag is cleared after mapping, as with
        // the other tagged roots.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With no variables to track, a single bit 1 is enough to mark invalidation.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
