/*
 * Binds an invoice row layout that has no variables. It maps six views, passes four of them to
 * RowItemBinding and casts the other two. With no observed fields, onFieldChange always returns
 * false, and a rebind just clears the dirty flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;


public final class InvoiceDetailsBindingImpl extends RowItemBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.invoice_main_download_trb, 1);
        sViewsWithIds.put(R.id.invoice_main_mcv, 2);
        sViewsWithIds.put(R.id.invoice_details_title_mtv, 3);
        sViewsWithIds.put(R.id.invoice_details_download_img, 4);
        sViewsWithIds.put(R.id.invoice_details_sub_content_ll, 5);
    }

    public InvoiceDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There are no includes; slots 1 to 5 are found by id, and slot 0 is the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private InvoiceDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArrM) {
        // The slots passed up are 4 (download image), 5 (sub-content layout), 3 (title text) and 0
        // (root layout).
        super(dataBindingComponent, view, (ImageView) objArrM[4], (LinearLayout) objArrM[5], (MaterialTextView) objArrM[3], (LinearLayout) objArrM[0]);
        this.dirtyFlags = -1L;
        ToggleableRadioButton toggleableRadioButton = (ToggleableRadioButton) objArrM[1];
        MaterialCardView materialCardView = (MaterialCardView) objArrM[2];
        // Only footerLayout's tag is cleared here, after which the binding is stored on the root
        // and a first bind is requested.
        this.footerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        // There are no observable fields, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and only invalidateAll sets it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
