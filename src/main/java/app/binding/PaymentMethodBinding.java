/*
 * Concrete binding for a payment method row with two images, a title and a divider line. It maps
 * five slots and passes only the root ConstraintLayout and the title to its base. It binds no
 * expressions, so invalidateAll, hasPendingBindings and executeBindings just set, test and clear
 * one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class PaymentMethodBinding extends ConstraintBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_method_main_img, 1);
        sViewsWithIds.put(R.id.payment_method_title_mtv, 2);
        sViewsWithIds.put(R.id.payment_method_right_img, 3);
        sViewsWithIds.put(R.id.payment_method_line_view, 4);
    }

    public PaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root, and 1 to 4 are the ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 0 and 2. Slots 1, 3 and 4 are cast only here in the constructor.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[2]);
        View lineView = (View) bindings[4];
        ImageView mainImage = (ImageView) bindings[1];
        ImageView rightImage = (ImageView) bindings[3];
        // rootLayout is the slot 0 view stored by the base, so this clears the root's mapping tag.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 1 stays set until the first binding pass, so hasPendingBindings reports true right
        // after construction.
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
            this.mDirtyFlags = 0;
        }
    }
}
