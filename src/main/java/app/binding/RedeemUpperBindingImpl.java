/*
 * Binds a rewards redeem header: two labels, a footer label with its text color, and an image
 * loaded from a URL. setRedeemUpperData stores the data and sets bit 0. executeBindings then reads
 * every field of the data in one pass and writes them to the views whenever bit 0 or bit 1 is set.
 * With null data, the same writes run with null values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.network.model.RewardsRedeemUpperData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RedeemUpperBindingImpl extends RewardsRedeemUpperBindingBase {

    // Bit 0: data changed, bit 1: full rebind requested
    public long dirtyFlags;
    public final MaterialTextView label01;
    public final MaterialTextView label02;
    public final MaterialTextView footerLabel02;

    public RedeemUpperBindingImpl(final DataBindingComponent component, final View view) {
        // Five slots found by tag, with no includes or ids: 0 root, 1 image, 2 and 3 labels, 4
        // footer label.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    // The views are mapped once, before the base constructor runs
    private RedeemUpperBindingImpl(final DataBindingComponent component, final View view, final Object[] mapBindings) {
        super(component, view, (ImageView) mapBindings[1]);
        // All bits stay set until invalidateAll narrows them to bit 1.
        this.dirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag((Object) null);
        this.label01 = (MaterialTextView) mapBindings[2];
        this.label01.setTag((Object) null);
        this.label02 = (MaterialTextView) mapBindings[3];
        this.label02.setTag((Object) null);
        this.footerLabel02 = (MaterialTextView) mapBindings[4];
        this.footerLabel02.setTag((Object) null);
        // The image view is assigned by the base class from slot 1; its tag is cleared like the
        // others.
        this.imageView.setTag((Object) null);
        // Lets the data binding library find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RewardsRedeemUpperData redeemUpperData = this.redeemUpperData;
        // Mask 3 covers both the data bit and the full-rebind bit, so either one triggers the view
        // writes below.
        final long changed = dirtyFlags & 0x3L;
        String label01Text = null;
        String footerLabel02Text;
        String footerLabel02Color;
        String imgUrl;
        String label02Text;
        // The getters are read only when a rebind is due and the data is not null; otherwise every
        // value stays null.
        if (changed != 0L && redeemUpperData != null) {
            label02Text = redeemUpperData.getLabel02();
            footerLabel02Text = redeemUpperData.getFooterlabel02();
            // The color comes as a hex string from the data and is applied to the footer label
            // below.
            footerLabel02Color = redeemUpperData.obtainFooterLabel02ColorHex();
            imgUrl = redeemUpperData.getImgUrl();
            label01Text = redeemUpperData.getLabel01();
        } else {
            label02Text = null;
            footerLabel02Text = null;
            footerLabel02Color = null;
            imgUrl = null;
        }
        // Runs even when the data is null; for example, setRedeemUpperData(null) sets the flags to
        // 1, 1 & 3 = 1, and every label, the color and the image are written with null.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.label01, label01Text);
            TextViewBindingAdapter.setText(this.label02, label02Text);
            TextViewBindingAdapter.setText(this.footerLabel02, footerLabel02Text);
            TextViewExtensionKt.setTextColorHex(this.footerLabel02, footerLabel02Color);
            // Only the image URL varies here; every other argument is a constant.
            ImageViewExtensionKt.loadImage(this.imageView, imgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; it replaces any pending bits.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setRedeemUpperData(final RewardsRedeemUpperData redeemUpperData) {
        // The field is stored before the flag is set, so the rebind reads the new data.
        this.redeemUpperData = redeemUpperData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        // The data is a plain variable, not an observable, so no field change is handled.
        return false;
    }

}
