/*
 * Binds the order details layout. Its only bound behavior is to apply rounded corners to the
 * status icon on a full rebind. The constructor maps six slots once, links the top bar to this
 * binding and schedules a full rebind. onFieldChange marks top bar changes as bit 0.
 * executeBindings then acts on the full-rebind bit and always runs the top bar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

import app.ui.dialog.TextUtils2Kt;

public final class OrderDetailsBindingImpl extends OrderDetailsBinding {

    /**
     * Six slots: 0 root, 1 status icon found by tag, 2 top bar binding, then 3 to 5 found by id in
     * the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bit 0: included top bar changed, bit 1: full rebind requested
    public long dirtyFlags;

    public OrderDetailsBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once, before the base constructor runs
    private OrderDetailsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The button is slot 5, the icon slot 1, the status and sub content layouts slots 3 and 4,
        // and the top bar slot 2.
        super(bindingComponent, view, (MaterialButton) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ViewGeneralTopBarBinding) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // The icon has no id and was found by its tag, so the tag is cleared after mapping.
        this.orderDetailsStatusIcon.setTag((Object) null);
        final ViewDataBinding topBar = this.topBar;
        if (topBar != null) {
            // Routes the top bar's rebind requests through this binding.
            topBar.mContainingBinding = this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full rebind applies the corners. For example, after invalidateAll the flags are
        // 2, and 2 & 2 is nonzero, so the corners are applied; after a top bar change alone the
        // flags are 1, and 1 & 2 = 0, so this is skipped.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            TextUtils2Kt.applyRoundedCorners(this.orderDetailsStatusIcon, Boolean.TRUE);
        }
        // Runs every time, whichever bits were set.
        this.topBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
            // Bit 1 marks a full rebind; bit 0 is left for top bar changes.
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated too, so it rebinds all of its own views.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        boolean changed = false;
        // Only local field 0, the top bar, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        final ViewGeneralTopBarBinding generalTopBarBinding = (ViewGeneralTopBarBinding) object;
        // Field id 0 sets bit 0; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar's LiveData observers on the same owner as this binding.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.order_details_status_content_ll, 3);
        OrderDetailsBindingImpl.VIEWS_WITH_IDS.put(R.id.order_details_sub_content_ll, 4);
        OrderDetailsBindingImpl.VIEWS_WITH_IDS.put(R.id.order_detail_bottom_button_mb, 5);
        final String s = "view_general_top_bar";

        // The top bar layout is included under the root (0) and fills slot 2.
        INCLUDES.setIncludes(0, new String[] { s }, new int[] { 0x2 }, new int[] { R.layout.view_general_top_bar });
    }

}
