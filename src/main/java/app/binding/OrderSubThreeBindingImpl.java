/*
 * Maps an order row layout with an image, title, description, calendar icon and status text, but
 * binds no data to them. The constructor casts the views only to check their types, then tags the
 * root. The dirty mask tracks nothing beyond a full invalidate, and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class OrderSubThreeBindingImpl extends PlainBinding  {
    /**
     * Gives the five row views fixed slots 1 to 5 in the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_sub_three_main_img, 1);
        sViewsWithIds.put(R.id.order_sub_three_title_mtv, 2);
        sViewsWithIds.put(R.id.order_sub_three_desc_mtv, 3);
        sViewsWithIds.put(R.id.order_sub_three_calendar_img, 4);
        sViewsWithIds.put(R.id.order_sub_three_status_mtv, 5);
    }

    public long mDirtyFlags = -1L;

    public OrderSubThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root at slot 0 plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private OrderSubThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PlainBinding's constructor receives no view references, so the views are kept only as
        // locals.
        super(bindingComponent, root);
        // The casts check that the layout's views have the expected types
        ImageView calendarImg = (ImageView)bindings[4];
        MaterialTextView descMtv = (MaterialTextView)bindings[3];
        ImageView mainImg = (ImageView)bindings[1];
        MaterialTextView statusMtv = (MaterialTextView)bindings[5];
        MaterialTextView titleMtv = (MaterialTextView)bindings[2];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit value 1 is the only state this binding tracks, so it means a full invalidate.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so nothing here is ever marked dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables to apply, binding only resets the mask, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

}
