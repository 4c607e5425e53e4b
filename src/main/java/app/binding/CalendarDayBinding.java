/*
 * Concrete binding for a calendar day cell. It maps the inflated view tree into slots, hands the
 * day label to its base, and tags the root so the binding can be found from the view. With nothing
 * bound, executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

/**
 * Holds a single day label. With no variables, the only dirty bit is 1, set by invalidateAll().
 */
public final class CalendarDayBinding extends CalendarDayBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_day_mtv, 1);
    }

    public CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two slots. Slot 0 is the root LinearLayout and slot 1 is
        // the view whose id is registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            // hasPendingBindings turns false here. Nothing else is written because the layout
            // binds no expressions.
            this.mDirtyFlags = 0;
        }
    }
}
