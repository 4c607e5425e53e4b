/*
 * Binds a schedule appointment card layout with a MaterialCardView root, an icon image and an
 * id-mapped right image. No variable is bound, so the only binding work is rounding the icon's
 * corners. invalidateAll sets bit 0x1, and executeBindings takes and clears the flags and applies
 * the corners when that bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.peltator.cuckoo.R;
import app.ui.dialog.TextUtils2Kt;


public final class ScheduleApptItemBindingImpl extends CardImageBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_appt_right_img, 2);
    }

    public ScheduleApptItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Three slots: the card root at 0, the icon at 1 and the right image at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ScheduleApptItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // This superclass takes the view first and the binding component last.
        super(view, (ImageView) bindings[1], (MaterialCardView) bindings[0], bindingComponent);
        final ImageView rightImage = (ImageView) bindings[2];
        this.mDirtyFlags = -1L;
        this.iconImage.setTag((Object) null);
        this.cardView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets this bit, so the corners are applied once per full invalidation,
        // including the first pass after construction.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            TextUtils2Kt.applyRoundedCorners(this.iconImage, true);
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        return false;
    }
}
