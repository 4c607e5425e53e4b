/*
 * Binds one reward cart row to a RewardsCartSubItem. setRewardsCartSubItem stores the item and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the item's image URL,
 * three labels and maximum-quantity warning, loads the image and fills the texts. It hides the
 * label 02 and warning views when the item reports they are not needed. The rounded image
 * background and the strike-through on label 02 are applied only on a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.lanvafen.core.extension.ViewExtensionKt;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.base.MyApplication;
import com.peltator.cuckoo.network.model.RewardsCartSubItem;

public final class CartItemBindingImpl extends RewardsCartSubItemBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 14 are found by id; slots 0 to 5 are tagged views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.cart_main_trb, 6);
        sViewsWithIds.put(R.id.cart_main_content_ll, 7);
        sViewsWithIds.put(R.id.cart_main_quantity_cl, 8);
        sViewsWithIds.put(R.id.cart_minus_img, 9);
        sViewsWithIds.put(R.id.cart_quantity_mtv, 10);
        sViewsWithIds.put(R.id.cart_plus_img, 11);
        sViewsWithIds.put(R.id.cart_line_view, 12);
        sViewsWithIds.put(R.id.cart_disabled_view, 13);
        sViewsWithIds.put(R.id.cart_remove_mtv, 14);
    }
    /**
     * Bits guarded by this monitor: 0x1 means the item changed, 0x2 means a full invalidation.
     */
    public long mDirtyFlags;
    // views
    public final MaterialTextView label02Text;
    public final MaterialTextView labelThree;

    public CartItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        15,
                        null,
                        sViewsWithIds
                )
        );
    }
    private CartItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((View) bindings[13]),
                ((ImageView) bindings[1]),
                ((ToggleableRadioButton) bindings[6]),
                ((MaterialTextView) bindings[5]),
                ((ImageView) bindings[9]),
                ((ImageView) bindings[11]),
                ((MaterialTextView) bindings[10]),
                ((MaterialTextView) bindings[14]),
                ((MaterialTextView) bindings[2]));
        this.mDirtyFlags = -1L;
        this.checkIcon.setTag(null);
        this.titleText.setTag(null);
        // super.labelThree is the base class field; the labelThree declared in this class hides it
        // and is read separately from slot 4.
        super.labelThree.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label02Text = ((MaterialTextView) bindings[3]);
        this.label02Text.setTag(null);
        this.labelThree = ((MaterialTextView) bindings[4]);
        this.labelThree.setTag(null);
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
        String imgUrl = null;
        String label01 = null;
        String label02 = null;
        String label03 = null;
        String maxQtyWarningText = null;
        boolean needShowMaxWarning = false;
        boolean hideLabel02 = false;
        boolean needShowLabel02 = false;
        RewardsCartSubItem item = this.rewardsCartSubItem;
        boolean hideMaxWarning = false;

        // A null item leaves both booleans false, so their negations are true; the warning and
        // label 02 views are then hidden with empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.needShowLabel02()
                needShowLabel02 = item.needShowLabel02();
                // read item.getImgUrl()
                imgUrl = item.getImgUrl();
                // read item.getLabel01()
                label01 = item.getLabel01();
                // read item.getLabel02()
                label02 = item.getLabel02();
                // read item.getLabel03()
                label03 = item.getLabel03();
                // read item.maxQtyWarningText()
                maxQtyWarningText = item.maxQtyWarningText();
                // read item.needShowMaxWarning()
                needShowMaxWarning = item.needShowMaxWarning();
            }
            // read !item.needShowLabel02()
            hideLabel02 = !needShowLabel02;
            // read !item.needShowMaxWarning()
            hideMaxWarning = !needShowMaxWarning;
        }
        // Bit 0x2 is set only by invalidateAll, so this block runs at construction and on full
        // invalidations, not when only the item changes. Example: flags 0x1 from
        // setRewardsCartSubItem give 0x1 & 0x2 = 0, so only the text and image block below runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // Clip the item image to the rounded, bordered corner background
            View imageView = this.checkIcon;
            // The flag is the constant TRUE, so the branch runs every time this block does.
            Boolean roundCorners = Boolean.TRUE;
            if (Boolean.TRUE.equals(roundCorners)) {
                MyApplication application = MyApplication.Companion.getInstance();
                // Clipping to the outline makes the image follow the rounded shape of the corner
                // background set on the next line.
                imageView.setClipToOutline(true);
                imageView.setBackground(ContextCompat.getDrawable(application, R.drawable.bg_general_img_corner_border));
            }
            TextViewExtensionKt.strikeThrough(this.label02Text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the item's URL with fixed options; a null URL from a null item is passed on
            // unchanged.
            ImageViewExtensionKt.loadImage(this.checkIcon, imgUrl, null, null, null, false, false, false, false,
                    false, 8, 0, 0, 0, 0, false);
            // titleText shows the maximum-quantity warning and is gone when the item does not need
            // it.
            TextViewBindingAdapter.setText(this.titleText, maxQtyWarningText);
            ViewExtensionKt.setGoneIf(this.titleText, hideMaxWarning);
            // super.labelThree receives label01, while this class's own labelThree receives
            // label03 a few lines below.
            TextViewBindingAdapter.setText(super.labelThree, label01);
            TextViewBindingAdapter.setText(this.label02Text, label02);
            ViewExtensionKt.setGoneIf(this.label02Text, hideLabel02);
            TextViewBindingAdapter.setText(this.labelThree, label03);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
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
    public final void setRewardsCartSubItem(RewardsCartSubItem rewardsCartSubItem) {
        this.rewardsCartSubItem = rewardsCartSubItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, then schedules the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
