package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

import tags.BindingTags;

public final class RedemptionDetailsBindingImpl extends RedemptionDetailsBinding {

    public static final ViewDataBinding.d_2 INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: 0 is the root, 1 is the top bar include, and 2 to 6 are looked up by id.
        INCLUDES = new ViewDataBinding.d_2(7);
        INCLUDES.a(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redemption_details_items_ll, 2);
        sViewsWithIds.put(R.id.redemption_details_middle_ll, 3);
        sViewsWithIds.put(R.id.redemption_details_lower_ll, 4);
        sViewsWithIds.put(R.id.redemption_details_btn_ll, 5);
        sViewsWithIds.put(R.id.redemption_details_receive_mb, 6);
    }

    public RedemptionDetailsBindingImpl(final androidx.databinding.d_2 bindingComponent, final View view) {
        final Object[] bindings = ViewDataBinding.m(bindingComponent, view, 7, RedemptionDetailsBindingImpl.INCLUDES, RedemptionDetailsBindingImpl.sViewsWithIds);
        final LinearLayout linearLayout = (LinearLayout) bindings[5];
        // Order follows the superclass parameters, not slot numbers: 2 is itemsLayout, 4 is
        // lowerLayout, 3 is middleLayout and 6 is receiveButton.
        super(bindingComponent, view, (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (MaterialButton) bindings[6], (ViewGeneralTopBarBinding) bindings[1]);
        // All bits stay set until k() narrows them to 0x2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        if (this.topBar != null) {
            this.topBar.j_3 = (ViewDataBinding) this;
        }
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // There is nothing of its own to bind. The pass only clears the flags and calls into the
        // top bar.
        this.topBar.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending changes in the top bar count as pending here.
        if (this.topBar.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // The top bar is reset as well, so a full rebind covers both.
            this.mDirtyFlags = 2L;
        }
        this.topBar.k();
        this.p();
    }

    @Override
    public final boolean n(final Object o, final int n, final int n2) {
        boolean b = false;
        if (n != 0) {
            return false;
        }
        // Field id 0 is the top bar. Any other id reports no change.
        b = onChangeTopBar((ViewGeneralTopBarBinding) o, n2);
        return b;
    }

    private boolean onChangeTopBar(final ViewGeneralTopBarBinding viewGeneralTopBarBinding, final int n) {
        // Only change id 0 sets bit 0x1.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void q(final androidx.lifecycle.o_2 lifecycleOwner) {
        // The lifecycle owner is forwarded to the included top bar.
        super.q(lifecycleOwner);
        this.topBar.q(lifecycleOwner);
    }
}
