/*
 * Binds a reward's details screen from a RewardsData value and an included top bar. setRewardsData
 * stores the value and sets bit 2. executeBindings then copies the labels and image URL into six
 * views, hides the subtitle according to the data, and on every pass finishes by running the top
 * bar's pending bindings. A full rebind (bit 4) also applies the strike-through to the subtitle. A
 * change reported by the top bar sets bit 1, which on its own only refreshes the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.lanvafen.core.extension.ViewExtensionKt;
import com.rey.material.widget.SnackBar;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.RewardsData;

public final class RewardsDetailsBinding extends RewardsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slots 1 to 6 have no id entry in sViewsWithIds. The constructor takes them straight from the
     * mapped array, and they are the views that executeBindings fills from the data.
     */
    public final ImageView productImage;
    public  final MaterialTextView titleView2;
    public  final MaterialTextView subtitleView;
    public final MaterialTextView label03View;
    public final MaterialTextView footerView;
    public final MaterialTextView footerSubtitleView;
    // 1: top bar changed, 2: rewards data changed, 4: full rebind
    public long mDirtyFlags = -1L;

    static {
        // 18 slots, numbered 0 to 17. The included top bar sits at slot 7, which the constructor
        // casts to ViewGeneralTopBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The first argument, 0, places the include inside the view in slot 0, the root
        // ConstraintLayout.
        sIncludes.setIncludes(0, new String[] {"view_general_top_bar"},
                new int[] {7},
                new int[] {R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_details_abl, 8);
        sViewsWithIds.put(R.id.top_bar_bg_view, 9);
        sViewsWithIds.put(R.id.rewards_details_quantity_cl, 10);
        sViewsWithIds.put(R.id.rewards_details_minus_img, 11);
        sViewsWithIds.put(R.id.rewards_details_quantity_mtv, 12);
        sViewsWithIds.put(R.id.rewards_details_plus_img, 13);
        sViewsWithIds.put(R.id.rewards_details_cart_sb, 14);
        sViewsWithIds.put(R.id.rewards_details_bottom_ll, 15);
        sViewsWithIds.put(R.id.rewards_details_add_cart_mb, 16);
        sViewsWithIds.put(R.id.rewards_details_redeem_now_mb, 17);
    }

    public RewardsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 6 are the bound views, and slots 8 to 17
        // are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RewardsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[8], (MaterialButton) bindings[16], (SnackBar) bindings[14],
                (ConstraintLayout) bindings[0], (ImageView) bindings[11], (ImageView) bindings[13],
                (MaterialTextView) bindings[12], (MaterialButton) bindings[17], (View) bindings[9],
                (ViewGeneralTopBarBinding) bindings[7]);
        LinearLayout bottomLayout = (LinearLayout) bindings[15];
        ConstraintLayout quantityLayout = (ConstraintLayout) bindings[10];
        this.productImage = (ImageView) bindings[1];
        // Each bound view has its lookup tag cleared right after it is stored.
        this.productImage.setTag(null);
        this.titleView2 = (MaterialTextView) bindings[2];
        this.titleView2.setTag(null);
        this.subtitleView = (MaterialTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.label03View = (MaterialTextView) bindings[4];
        this.label03View.setTag(null);
        this.footerView = (MaterialTextView) bindings[5];
        this.footerView.setTag(null);
        this.footerSubtitleView = (MaterialTextView) bindings[6];
        this.footerSubtitleView.setTag(null);
        contentLayout.setTag(null);
        if (topBarBinding != null) {
            // Routing the top bar's rebind requests through this binding lets one pass refresh
            // both layouts.
            topBarBinding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set. Both of the masks in executeBindings, 6 and 4, include this bit,
            // so it triggers every block there.
            mDirtyFlags = 4;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's own flags are clear, pending work in the top bar alone still counts.
        return topBarBinding.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(Object localField, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTopBarBinding((ViewGeneralTopBarBinding) localField, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopBarBinding(ViewGeneralTopBarBinding sourceBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 is outside mask 6, so a top bar change alone skips the data blocks and
                    // only reaches topBarBinding.executePendingBindings.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one value even if
        // setRewardsData runs meanwhile.
        RewardsData rewardsData = this.rewardsData;
        String title = null;
        String imgUrl = null;
        boolean showSubtitleVisibility = false;
        String subtitle = null;
        String label03 = null;
        String footerLabel = null;
        String footerMessage = null;
        if ((mDirtyFlags & 6L) != 0) {
            // With no data, every string stays null and the flag stays false. After the flip
            // below, the subtitle is hidden and each text is cleared.
            if (rewardsData != null) {
                showSubtitleVisibility = rewardsData.needShowLabel02();
                imgUrl = rewardsData.getImgUrl();
                title = rewardsData.getLabel01();
                subtitle = rewardsData.getLabel02();
                label03 = rewardsData.getLabel03();
                footerMessage = rewardsData.getFooterlabel02();
                footerLabel = rewardsData.getFooterlabel01();
            }
            // The flag is inverted before it goes to setGoneIf. If needShowLabel02 returns true,
            // false is passed; if it returns false, or the data is null, true is passed.
            showSubtitleVisibility = showSubtitleVisibility ^ true;
        }
        if ((mDirtyFlags & 6L) != 0) {
            // The image URL comes from the data, or is null when there is none; every other
            // argument is fixed.
            ImageViewExtensionKt.loadImage(this.productImage, imgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ViewExtensionKt.setGoneIf(this.subtitleView, showSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label03View, label03);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerSubtitleView, footerMessage);
        }
        if ((mDirtyFlags & 4L) != 0) {
            // This runs only when bit 4 is set, that is after construction or invalidateAll, and
            // not on each setRewardsData.
            TextViewExtensionKt.strikeThrough(this.subtitleView);
        }
        // This runs on every pass, so a top bar change (bit 1) is applied even when no data block
        // ran.
        topBarBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRewardsData(RewardsData rewardsData) {
        this.rewardsData = rewardsData;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        // A new RewardsData sets the flags to 2. The next pass runs both mask-6 blocks, skips the
        // strike-through and then refreshes the top bar.
        requestRebind();
    }
}
