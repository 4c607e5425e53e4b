/*
 * Binds the payment success layout, which has no variables. The constructor maps eight views and
 * hands slots 1 to 7 to PaymentSuccessBinding. The only binding work is underlining one text view.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings applies the
 * underline when that bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;

public final class PaymentSuccessBindingImpl extends PaymentSuccessBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; slot 0 is the root and slot 1 is found by its layout tag.
        sViewsWithIds.put(R.id.payment_successful_main_img, 2);
        sViewsWithIds.put(R.id.payment_successful_main_title_mtv, 3);
        sViewsWithIds.put(R.id.payment_successful_amount_mtv, 4);
        sViewsWithIds.put(R.id.payment_success_desc_mtv, 5);
        sViewsWithIds.put(R.id.payment_success_desc_more_mtv, 6);
        sViewsWithIds.put(R.id.payment_successful_got_it_mb, 7);
    }
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it, so the underline is applied at
     * construction and on each full invalidation.
     */
    public long mDirtyFlags;

    public PaymentSuccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        sViewsWithIds
                )
        );
    }
    private PaymentSuccessBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((MaterialTextView) bindings[1]),
                ((MaterialTextView) bindings[6]),
                ((MaterialTextView) bindings[5]),
                ((MaterialTextView) bindings[4]),
                ((MaterialButton) bindings[7]),
                ((ImageView) bindings[2]),
                ((MaterialTextView) bindings[3]));
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.underlinedTextView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the underline is applied once; a later
        // executeBindings with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewExtensionKt.underline(this.underlinedTextView);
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
        // Always returns false, so field changes never schedule a rebind here.
        return false;
    }
}
