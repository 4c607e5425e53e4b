/*
 * Binds a layout holding a close image and a content container, with no variables. The constructor
 * maps three views, passes slots 1 and 2 to ImageWithLayoutBinding and registers itself on the
 * root. Binding only clears the single dirty bit, so the data binding lifecycle keeps working
 * without any view being changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.R;

public final class DetailsActionsBindingImpl extends ImageWithLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_actions_close_img, 1);
        sViewsWithIds.put(R.id.details_actions_content_ll, 2);
    }
    /**
     * Only bit 0x1 is used; invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;

    public DetailsActionsBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        sViewsWithIds
                )
        );
    }
    private DetailsActionsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((ImageView) bindings[1]),
                ((LinearLayout) bindings[2]));
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is applied here; clearing the bits makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
