/*
 * Holds a district row's views without binding any data. The constructor maps three views: the
 * root container by its binding tag, and the title and check image by id. It then schedules a pass
 * that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class DistrictItemBindingImpl extends AbstractDistrictItemBinding{
    public static final SparseIntArray viewIds;
    /**
     * 0 when no pass is pending, 1 after invalidateAll.
     */
    public long dirtyFlags;

    public DistrictItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at 0, the title at 1 and the check image at 2, matching the
        // viewIds entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private DistrictItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[2], (LinearLayout)bindings[0],
                (MaterialTextView)bindings[1]);
        dirtyFlags = -1;
        // Drops the binding tag used to find the container, once the reference is held.
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings() clears it without touching any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.district_title_mtv, 1);
        viewIds.put(R.id.district_check_img, 2);
    }
}
