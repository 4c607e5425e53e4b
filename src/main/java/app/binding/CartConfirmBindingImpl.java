package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

import tags.BindingTags;

/**
 * Cart confirmation screen. Flag 0x2 marks a full rebind and 0x1 marks a top bar change.
 */
public final class CartConfirmBindingImpl extends CartConfirmBinding {

    public static final ViewDataBinding.d_2 INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ten slots: 0 is the root, 1 is the included top bar, and 2 to 9 are looked up by id.
        INCLUDES = new ViewDataBinding.d_2(10);
        INCLUDES.a(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_confirm_item_ll, 2);
        sViewsWithIds.put(R.id.cart_confirm_show_more_ll, 3);
        sViewsWithIds.put(R.id.cart_confirm_show_more_mtv, 4);
        sViewsWithIds.put(R.id.cart_confirm_address_ll, 5);
        sViewsWithIds.put(R.id.cart_confirm_add_address_ll, 6);
        sViewsWithIds.put(R.id.cart_confirm_add_address_title_mtv, 7);
        sViewsWithIds.put(R.id.cart_confirm_add_address_title_img, 8);
        sViewsWithIds.put(R.id.cart_confirm_proceed_mb, 9);
    }

    public CartConfirmBindingImpl(final androidx.databinding.d_2 bindingComponent, final View view) {
        final Object[] bindings = ViewDataBinding.m(bindingComponent, view, 10, INCLUDES, sViewsWithIds);
        // Each bindings index must equal the number put for that id in sViewsWithIds.
        super(bindingComponent, view, (LinearLayout) bindings[6], (ImageView) bindings[8], (MaterialTextView) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (MaterialButton) bindings[9], (LinearLayout) bindings[3], (MaterialTextView) bindings[4], (ViewGeneralTopBarBinding) bindings[1]);
        // All bits stay set until k() narrows them to 0x2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
        // There are no bound expressions here. Each pass only clears the flags and calls into the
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
            // The top bar is reset together with this binding, so a full rebind covers both.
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
        // The same lifecycle owner is passed on to the included top bar.
        super.q(lifecycleOwner);
        this.topBar.q(lifecycleOwner);
    }
}
