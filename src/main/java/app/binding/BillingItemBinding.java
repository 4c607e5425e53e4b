/*
 * Binds one billing list item to a BillingGeneralData value. setData stores the value, sets bit 1
 * and requests a rebind, and executeBindings then copies the image URL and three labels into the
 * views. Slots 1 to 4 of a nine-slot array are views found by binding tag, and slots 5 to 8 come
 * from the id table. Either dirty bit causes all four views to be rewritten. A null data value
 * clears the texts and passes a null URL to the image loader.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.BillingGeneralData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BillingItemBinding extends BillingGeneralItemBinding {

    /**
     * Maps ids to slots 5 to 8; the views in slots 1 to 4 are located by their binding tags, which
     * the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_main_trb, 5);
        sViewsWithIds.put(R.id.billing_main_content_ll, 6);
        sViewsWithIds.put(R.id.billing_main_right_img, 7);
        sViewsWithIds.put(R.id.billing_line_view, 8);
    }
    // 1: billing data changed, 2: everything invalidated
    public long mDirtyFlags = -1L;
    // views
    public final MaterialTextView label01View;
    public final MaterialTextView footerLabel01View;

    public BillingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private BillingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the image, slot 4 the title and slot 5 the radio button in the base
        // class, while slots 2 and 3 are kept as this class's own fields.
        super(bindingComponent, root, (ImageView) bindings[1], (MaterialTextView) bindings[4], (ImageView) bindings[7], (ToggleableRadioButton) bindings[5]);
        View billingLineView = (View) bindings[8];
        LinearLayout billingMainContentLayout = (LinearLayout) bindings[6];
        this.image.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label01View = (MaterialTextView) bindings[2];
        this.label01View.setTag(null);
        this.footerLabel01View = (MaterialTextView) bindings[3];
        this.footerLabel01View.setTag(null);
        // Storing the binding under the data-binding tag lets the library find this binding again
        // from the root view.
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
            // Setting exactly 2 drops a pending bit 1, which is harmless because bit 2 alone
            // triggers the same full update.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void setData(BillingGeneralData data) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new value; notifyPropertyChanged(3) reports property id 3 to listeners of this binding.
        this.billingData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setData call that arrives during
        // execution sets bit 1 again and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BillingGeneralData data = this.billingData;
        // Example: after a single setData call, dirtyFlags is 1, and 1 & 3 is nonzero, so every
        // view is updated; after invalidateAll it is 2, and 2 & 3 is also nonzero.
        final boolean callBinding = (dirtyFlags & 3) != 0;
        String valueImgUrl = null;
        String valueLabel01 = null;
        String valueLabel02 = null;
        String valueFooterlabel01 = null;
        if (callBinding) {
            if (data != null) {
                valueImgUrl = data.getImgUrl();
                valueLabel01 = data.getLabel01();
                valueLabel02 = data.getLabel02();
                valueFooterlabel01 = data.getFooterlabel01();
            }
        }
        if (callBinding) {
            // Only the view and the URL vary here; every other loadImage argument is fixed at
            // null, false or 0.
            ImageViewExtensionKt.loadImage(this.image, valueImgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            // The title shows label02, while label01 goes to the separate label01View.
            TextViewBindingAdapter.setText(this.title, valueLabel02);
            TextViewBindingAdapter.setText(this.label01View, valueLabel01);
            TextViewBindingAdapter.setText(this.footerLabel01View, valueFooterlabel01);
        }
    }
}
