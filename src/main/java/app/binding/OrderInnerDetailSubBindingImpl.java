/*
 * Binds one order line layout to an OrderInnerDetailSubData value: four texts, a remote image and
 * a text colour are taken from it, and the icon gets rounded corners. setOrderDetail stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and rewrites every bound view when
 * either bit is set. It applies the rounded corners only when bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.OrderInnerDetailSubData;
import app.ui.dialog.TextUtils2Kt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OrderInnerDetailSubBindingImpl extends OrderInnerDetailBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.order_sub_one_desc_three_mtv, 6);
    }

    public OrderInnerDetailSubBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Seven slots with no includes: the root at 0, the tagged views at 1 to 5 and the
        // id-mapped text at 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, OrderInnerDetailSubBindingImpl.sViewsWithIds));
    }

    private OrderInnerDetailSubBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[3], (MaterialTextView) bindings[6], (MaterialTextView) bindings[4], (ImageView) bindings[1], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2]);
        // All bits start set. invalidateAll below replaces them with 0x2, so the first pass also
        // rounds the icon corners.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long n;
        String obtainLabel_05ColorCode = null;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, after the flags are taken, so all views come from the same detail object.
        final OrderInnerDetailSubData mOrderDetail = this.orderDetail;
        long n2;
        String imgUrl;
        String label_01;
        String label_02;
        String label_03;
        String label_05;
        // 0x3: order detail changed (0x1) or full rebind (0x2)
        if ((n2 = (n & 0x3L)) != 0L) {
            // A null detail leaves every value null, so the texts and image are cleared. The
            // colour code also stays null from its initial value.
            if (mOrderDetail != null) {
                imgUrl = mOrderDetail.getImgUrl();
                label_01 = mOrderDetail.getLabel01();
                label_02 = mOrderDetail.getLabel02();
                label_03 = mOrderDetail.getLabel03();
                label_05 = mOrderDetail.getLabel05();
                obtainLabel_05ColorCode = mOrderDetail.obtainLabel05ColorCode();
            } else {
                imgUrl = null;
                label_02 = null;
                label_03 = null;
                label_05 = null;
                label_01 = null;
            }
        } else {
            // With neither bit set, these nulls are never used, because the write block below is
            // skipped.
            label_05 = null;
            label_03 = null;
            label_02 = null;
            label_01 = null;
            imgUrl = null;
        }
        // Example: setOrderDetail sets 0x1, and 0x1 & 0x3 is 1, so the texts, image and colour are
        // all rewritten.
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label_02);
            TextViewBindingAdapter.setText(this.statusText, label_03);
            ImageViewExtensionKt.loadImage(this.iconImage, imgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            TextViewBindingAdapter.setText(this.dateText, label_05);
            TextViewExtensionKt.setTextColorHex(this.dateText, obtainLabel_05ColorCode);
            TextViewBindingAdapter.setText(this.totalText, label_01);
        }
        // The corners are reapplied only on a full rebind. A plain setOrderDetail gives 0x1 & 0x2
        // = 0, which leaves them as they were.
        if ((n & 0x2L) != 0x0L) {
            TextUtils2Kt.applyRoundedCorners(this.iconImage, Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        // Nothing is observed, so field changes are always declined.
        return false;
    }

    @Override
    public final void setOrderDetail(final OrderInnerDetailSubData mOrderDetail) {
        // Stored before the flag, so the requested pass reads the new value.
        this.orderDetail = mOrderDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 3 is notified before the rebind is scheduled.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
