/*
 * Binds the cart confirmation layout: a LinearLayout root with an included top bar, an item
 * container, a show-more row, address and add-address rows, and a proceed button. It binds no
 * variables, so the class only keeps the nested top bar binding in step with its own state. The
 * constructor maps the view tree into a ten-slot array, passes the typed views to the superclass,
 * links the top bar to this binding and then calls invalidateAll to schedule the first pass. Dirty
 * bit 0x1 marks a top bar change and 0x2 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class CartConfirmBindingImpl extends CartConfirmBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ten slots: the root at 0, the included top bar at 1, and the eight id-mapped views at 2
        // to 9, registered below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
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

    public CartConfirmBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, sViewsWithIds));
    }

    private CartConfirmBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot indexes are not
        // in sequence here. Each cast fails if the layout uses a different view type at that slot.
        super(bindingComponent, view, (LinearLayout) bindings[6], (ImageView) bindings[8], (MaterialTextView) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (MaterialButton) bindings[9], (LinearLayout) bindings[3], (MaterialTextView) bindings[4], (ViewGeneralTopBarBinding) bindings[1]);
        // All bits stay set until invalidateAll() narrows them to 0x2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // The slot is checked for null first; when a top bar is present, it routes its rebind
        // requests through this binding.
        if (this.topBar != null) {
            this.topBar.mContainingBinding = (ViewDataBinding) this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Nothing of its own is bound, so a pass only clears the flags and flushes the top bar.
        this.topBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, invalidates the top bar as well, and then schedules a
            // pass.
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        boolean b = false;
        // Only local field 0, the top bar, is observed here.
        if (n != 0) {
            return false;
        }
        b = onChangeTopBar((ViewGeneralTopBarBinding) o, n2);
        return b;
    }

    private boolean onChangeTopBar(final ViewGeneralTopBarBinding viewGeneralTopBarBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
