/*
 * Fills a reward card from a RewardsData object: a title, an image, a subtitle whose visibility
 * depends on the data, and a value text. setRewards stores the object and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings reads the data once, writes all five views when either
 * bit is set, and applies the subtitle strike-through only on passes that follow an
 * invalidate-all.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.lanvafen.core.extension.ViewExtensionKt;
import com.peltator.cuckoo.network.model.RewardsData;

public final class RewardCardBindingImpl extends AbstractRewardsBinding {

    // bit 0: rewards, bit 1: invalidate all
    public long mDirtyFlags;

    public RewardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots found without an id table; slot 0 is the card itself, which is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private RewardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 card, 1 image, 2 value, 3 subtitle, 4 title, passed in the superclass
        // parameter order.
        super(bindingComponent, root
                , (MaterialTextView) bindings[4]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        this.image.setTag(null);
        this.card.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1 alone; 0x2 is within both the 0x3 and 0x2
            // masks, so a full pass both fills the texts and strikes through the subtitle.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String rewardsLabel02 = null;
        String rewardsImgUrl = null;
        String rewardsLabel03 = null;
        String rewardsLabel01 = null;
        boolean rewardsNeedShowLabel02 = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once after the flags are cleared, so one pass works from a single
        // RewardsData.
        RewardsData rewards = this.rewards;

        // 0x3 is bit 0 (rewards set) or bit 1 (invalidate all). If rewards is null, every local
        // stays null or false, so the texts are set to null and the subtitle is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rewards != null) {
                // read rewards.needShowLabel02
                rewardsNeedShowLabel02 = rewards.needShowLabel02();
                // read rewards.label02
                rewardsLabel02 = rewards.getLabel02();
                // read rewards.imgUrl
                rewardsImgUrl = rewards.getImgUrl();
                // read rewards.label03
                rewardsLabel03 = rewards.getLabel03();
                // read rewards.label01
                rewardsLabel01 = rewards.getLabel01();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, rewardsLabel03);
            ImageViewExtensionKt.loadImage(this.image, rewardsImgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, rewardsLabel02);
            // Hidden but still taking space when needShowLabel02 is false; for example a null
            // rewards gives false, so the subtitle is made invisible.
            ViewExtensionKt.setInvisibleIf(this.subtitle, !rewardsNeedShowLabel02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, rewardsLabel01);
        }
        // After setRewards alone the flags are 0x1, and 0x1 & 0x2 = 0, so the strike-through is
        // applied only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewExtensionKt.strikeThrough(this.subtitle);
        }
    }

    @Override
    public void setRewards(RewardsData Rewards) {
        // The value is stored before bit 0 is set, so the next pass reads the new object.
        this.rewards = Rewards;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property id 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
