/*
 * Binds an order card to an OrderData value. setOrderData stores the value and sets bit 1, and
 * executeBindings copies four labels, a footer text colour and an image URL into the views. The
 * card root, image and four text views are tagged views in slots 0 to 5, and slot 6 comes from the
 * id table. Bit 2 is set only by invalidateAll and by the initial -1. As a result, the image
 * corners are rounded only on a full invalidation, not on every data change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.OrderData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dialog.TextUtils2Kt;

public final class OrderItemBinding2 extends OrderItemBinding {

    /**
     * Only slot 6 is mapped by id; slots 0 to 5 are located by binding tags, which the constructor
     * clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_item_right_img, 6);
    }
    // 1: order data changed, 2: everything invalidated
    public long mDirtyFlags = -1L;
    // views
    public final MaterialTextView label01View;
    public final MaterialTextView label02View;
    public final MaterialTextView footerLabel01View;
    public final MaterialTextView footerLabel02View;

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last; slot 1
        // becomes the image and slot 0 the card.
        super(root, (ImageView) bindings[1], (MaterialCardView) bindings[0], bindingComponent);
        ImageView rightImage = (ImageView) bindings[6];
        this.label01View = (MaterialTextView) bindings[2];
        this.label01View.setTag(null);
        this.label02View = (MaterialTextView) bindings[3];
        this.label02View.setTag(null);
        this.footerLabel01View = (MaterialTextView) bindings[4];
        this.footerLabel01View.setTag(null);
        this.footerLabel02View = (MaterialTextView) bindings[5];
        this.footerLabel02View.setTag(null);
        this.image.setTag(null);
        this.card.setTag(null);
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
            // Setting exactly 2 replaces a pending bit 1; bit 2 alone triggers both the text
            // update and the corner rounding.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        return false;
    }

    @Override
    public final void setOrderData(OrderData orderData) {
        // The field is written before the flag is raised, so the next pass reads the new order;
        // property id 3 is then reported to listeners.
        this.orderData = orderData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setOrderData call that arrives during
        // execution schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderData orderData = this.orderData;
        final boolean callBinding = (dirtyFlags & 3) != 0;
        String valueFooterlabel02ColorHex = null;
        String valueUsageImgUrl = null;
        String valueLabel01 = null;
        String valueLabel02 = null;
        String valueFooterlabel02 = null;
        String valueFooterlabel01 = null;
        if (callBinding) {
            if (orderData != null) {
                // Every value stays null when orderData is null, which clears the texts and passes
                // null colour and URL to the extensions.
                valueFooterlabel02ColorHex = orderData.obtainFooterLabel02ColorHex();
                valueUsageImgUrl = orderData.getImgUrl();
                valueLabel01 = orderData.getLabel01();
                valueLabel02 = orderData.getLabel02();
                valueFooterlabel02 = orderData.getFooterlabel02();
                valueFooterlabel01 = orderData.getFooterlabel01();
            }
        }
        if (callBinding) {
            TextViewBindingAdapter.setText(this.label01View, valueLabel01);
            TextViewBindingAdapter.setText(this.label02View, valueLabel02);
            TextViewBindingAdapter.setText(this.footerLabel01View, valueFooterlabel01);
            TextViewBindingAdapter.setText(this.footerLabel02View, valueFooterlabel02);
            // The colour is applied after the footer text on the same view, so both come from the
            // same order.
            TextViewExtensionKt.setTextColorHex(this.footerLabel02View, valueFooterlabel02ColorHex);
            ImageViewExtensionKt.loadImage(this.image, valueUsageImgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
        }
        // Example: after setOrderData on an already bound card, dirtyFlags is 1; 1 & 3 is 1, so
        // the texts update, but 1 & 2 is 0, so rounding is skipped. After invalidateAll,
        // dirtyFlags is 2 and both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {
            TextUtils2Kt.applyRoundedCorners(this.image, Boolean.TRUE);
        }
    }
}
