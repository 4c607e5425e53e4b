/*
 * Binds one redemption entry from a RewardsRedeemData onto a card with an image and five text
 * views. setRewardsData stores the item and sets bit 0 of mDirtyFlags, and invalidateAll sets bit
 * 1. In executeBindings either bit refreshes the five texts, the last text's colour and the image,
 * while only bit 1 reapplies rounded corners. No local fields are observed, so changes inside the
 * data object reach the views only through another setRewardsData call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.network.model.RewardsRedeemData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dialog.TextUtils2Kt;

public final class RedeemItemBinding extends RewardsRedeemBinding {
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView mboundView02;
    public final MaterialTextView mboundView03;
    public final MaterialTextView mboundView04;
    public final MaterialTextView mboundView05;
    public final MaterialTextView mboundView06;

    public RedeemItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are no includes or id-mapped views, so all seven slots are found through binding
        // tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, null));
    }

    private RedeemItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the card root and slot 1 the image; slots 2 to 6 are the text views stored
        // below.
        super(bindingComponent, view, (ImageView) bindings[1], (MaterialCardView) bindings[0]);
        this.mboundView02 = (MaterialTextView) bindings[2];
        // Clears the binding tag this view was found by during mapping; each bound view below gets
        // the same treatment.
        this.mboundView02.setTag(null);
        this.mboundView03 = (MaterialTextView) bindings[3];
        this.mboundView03.setTag(null);
        this.mboundView04 = (MaterialTextView) bindings[4];
        this.mboundView04.setTag(null);
        this.mboundView05 = (MaterialTextView) bindings[5];
        this.mboundView05.setTag(null);
        this.mboundView06 = (MaterialTextView) bindings[6];
        this.mboundView06.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String footerLabel01;
        String imgUrl;
        String label01;
        String label02;
        String label03;
        String footerLabel02;
        String footerColorHex;
        synchronized (this) {
            // Snapshots and clears under the lock, so a bit set concurrently by a setter is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardsRedeemData rewardsRedeemData = this.rewardsData;
        // With no item every value stays null but the setters below still run, so a null item
        // pushes null into each text, colour and image call.
        if ((dirtyFlags & 3) == 0 || rewardsRedeemData == null) {
            footerLabel01 = null;
            imgUrl = null;
            label01 = null;
            label02 = null;
            label03 = null;
            footerLabel02 = null;
            footerColorHex = null;
        } else {
            footerColorHex = rewardsRedeemData.obtainFooterLabel02ColorHex();
            imgUrl = rewardsRedeemData.getImgUrl();
            label01 = rewardsRedeemData.getLabel01();
            label02 = rewardsRedeemData.getLabel02();
            label03 = rewardsRedeemData.getLabel03();
            footerLabel02 = rewardsRedeemData.getFooterlabel02();
            footerLabel01 = rewardsRedeemData.getFooterlabel01();
        }
        // Example: after setRewardsData alone the flags are 1, and 1 & 3 is non-zero, so texts,
        // colour and image update.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView02, label01);
            TextViewBindingAdapter.setText(this.mboundView03, label02);
            TextViewBindingAdapter.setText(this.mboundView04, label03);
            TextViewBindingAdapter.setText(this.mboundView05, footerLabel01);
            TextViewBindingAdapter.setText(this.mboundView06, footerLabel02);
            TextViewExtensionKt.setTextColorHex(this.mboundView06, footerColorHex);
            ImageViewExtensionKt.loadImage(this.imageView, imgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
        }
        // Bit 1 comes only from invalidateAll, so with flags 1 this step is skipped and corners
        // are applied once per full invalidation.
        if ((dirtyFlags & 2) != 0) {
            TextUtils2Kt.applyRoundedCorners(this.imageView, Boolean.TRUE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the local flags alone decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setRewardsData(RewardsRedeemData rewardsRedeemData) {
        this.rewardsData = rewardsRedeemData;
        synchronized (this) {
            // ORs in bit 0 and keeps a pending bit 1: flags of 2 become 3 and both branches run.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
