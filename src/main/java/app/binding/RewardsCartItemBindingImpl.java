/*
 * Binds one rewards cart row: an icon loaded from the item's image URL, three labels and a footer.
 * The second label is struck through on a full rebind, and it is made invisible when the item says
 * not to show it. Bit 1 marks a new item from setRewardsCartSubItem and bit 2 a full rebind from
 * invalidateAll. executeBindings reads and clears both bits under the lock, then writes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.lanvafen.core.extension.ViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.RewardsCartSubItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RewardsCartItemBindingImpl extends RewardsCartSubItemBinding {
    public long dirtyFlags;
    public final MaterialTextView footerLabel;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelTwo;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.cart_confirm_line_view, 6);
    }

    public RewardsCartItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // There are seven slots: 0 is the root, 1 to 5 are the icon and text views found by tag,
        // and 6 is a line view found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private RewardsCartItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // Only the icon in slot 1 goes to the base class; the four text views are kept in this
        // class's own fields.
        super(dataBindingComponent, view, (ImageView) os[1]);
        this.dirtyFlags = -1L;
        View view2 = (View) os[6];
        this.iconImage.setTag(null);
        ConstraintLayout container = (ConstraintLayout) os[0];
        container.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) os[2];
        this.labelOne = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) os[3];
        this.labelTwo = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) os[4];
        this.labelThree = materialTextView3;
        materialTextView3.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) os[5];
        this.footerLabel = materialTextView4;
        materialTextView4.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String imgUrl;
        long dirtyFlags;
        String labelThree;
        String labelTwo;
        String label01;
        String footerlabel01 = null;
        boolean shouldHideIf;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = false;
        RewardsCartSubItem model = this.rewardsCartSubItem;
        // Mask 3 covers both a new item and a full rebind.
        long j2 = 3 & dirtyFlags;
        if (j2 != 0) {
            // With a null item, every value stays null and z stays false.
            if (model != null) {
                z = model.needShowLabel02();
                imgUrl = model.getImgUrl();
                label01 = model.getLabel01();
                labelTwo = model.getLabel02();
                labelThree = model.getLabel03();
                // footerlabel01 starts as null above, so only this branch sets it.
                footerlabel01 = model.getFooterlabel01();
            } else {
                imgUrl = null;
                label01 = null;
                labelTwo = null;
                labelThree = null;
            }
            // The hide flag is the inverse of needShowLabel02; for example, a null item gives z as
            // false, so shouldHideIf is true for labelTwo.
            shouldHideIf = !z;
        } else {
            label01 = null;
            labelTwo = null;
            labelThree = null;
            imgUrl = null;
            shouldHideIf = false;
        }
        if (j2 != 0) {
            // The image URL may be null, and all the other arguments are fixed literals.
            ImageViewExtensionKt.loadImage(this.iconImage, imgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            TextViewBindingAdapter.setText(this.labelOne, label01);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwo);
            // labelTwo's text is set first, and then its visibility is decided from shouldHideIf.
            ViewExtensionKt.setInvisibleIf(this.labelTwo, shouldHideIf);
            TextViewBindingAdapter.setText(this.labelThree, labelThree);
            TextViewBindingAdapter.setText(this.footerLabel, footerlabel01);
        }
        if ((dirtyFlags & 2) != 0) {
            // The strike-through is applied only on a full rebind, so it runs once per
            // invalidateAll rather than with each new item.
            TextViewExtensionKt.strikeThrough(this.labelTwo);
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
            // Bit 2 alone also passes mask 3, so the first pass writes the item and applies the
            // strike-through.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.RewardsCartSubItemBinding
    public final void setRewardsCartSubItem(RewardsCartSubItem model) {
        // Sets bit 1, notifies with property id 3 and schedules a rebind; bit 1 alone does not
        // reapply the strike-through.
        this.rewardsCartSubItem = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
