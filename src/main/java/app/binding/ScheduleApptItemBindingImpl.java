package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.peltator.cuckoo.R;
import app.ui.dialog.TextUtils2;

import tags.BindingTags;

/**
 * Card item with no variables. Its only work is a rounded-corner setup on the icon.
 */
public final class ScheduleApptItemBindingImpl extends CardImageBinding {

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_appt_right_img, 2);
    }

    public ScheduleApptItemBindingImpl(final androidx.databinding.d_2 bindingComponent, final View view) {
        final Object[] bindings = m(bindingComponent, view, 3, null, sViewsWithIds);
        final ImageView iconImage = (ImageView) bindings[1];
        final MaterialCardView holderCard = (MaterialCardView) bindings[0];
        final ImageView rightImage = (ImageView) bindings[2];
        super(view, iconImage, holderCard, bindingComponent);
        // All bits stay set until k() narrows them to the single flag 0x1.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag((Object) null);
        this.holderCard.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.k();
    }

    @Override
    public final void f() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only k() sets 0x1, so corners are applied on the first or a full rebind and skipped on
        // later passes.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            TextUtils2.applyRoundedCorners(this.iconImage, true);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // One bit is enough because there are no variables or child bindings.
            this.mDirtyFlags = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(final Object o, final int n, final int n2) {
        // No watched fields.
        return false;
    }
}
