/*
 * Binds the billing screen layout, where mapBindings fills a ten-slot array from the inflated root
 * and the base class stores the views as typed fields. Slot 1 holds the binding of the included
 * top-bar layout, and slots 2 to 9 come from the id table. This binding has no variables of its
 * own. Its dirty flags record only a full invalidation (bit 2) or a change reported for the top
 * bar (bit 1). Invalidation, pending checks, lifecycle owner and execution are forwarded to the
 * top-bar binding, so the two rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;

public final class BillingBinding extends MyRewardsBindingBase {

    /**
     * The root at slot 0 contains one include, the top-bar layout, whose binding lands in slot 1;
     * the size 10 must equal the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Keys are view ids and values are array slots, so the casts in the private constructor depend
     * on this exact numbering (for example, the amount text is slot 2 and the tab layout is slot
     * 4).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_main_amount_mtv, 2);
        sViewsWithIds.put(R.id.billing_main_pay_now_mb, 3);
        sViewsWithIds.put(R.id.billing_main_tl, 4);
        sViewsWithIds.put(R.id.billing_main_content_rv, 5);
        sViewsWithIds.put(R.id.billing_list_empty_ll, 6);
        sViewsWithIds.put(R.id.billing_list_empty_msg_mtv, 7);
        sViewsWithIds.put(R.id.billing_main_select_all_main_ll, 8);
        sViewsWithIds.put(R.id.billing_main_select_all_trb, 9);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    public long mDirtyFlags = -1L;

    public BillingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private BillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6], (MaterialTextView) bindings[7], (MaterialTextView) bindings[2], (RecyclerView) bindings[5],
                (MaterialButton) bindings[3], (LinearLayout) bindings[8], (ToggleableRadioButton) bindings[9], (TabLayout) bindings[4],
                (ViewGeneralTopBarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Linking the child back to this binding makes the top bar's rebind requests go through
        // this binding instead of being scheduled separately.
        ViewDataBinding topBar = this.topBarBinding;
        if (topBar != null) {
            topBar.mContainingBinding = this;
        }
        // Storing the binding under the data-binding tag lets the library find this binding again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer uses; the top bar is only asked
        // when this binding is itself clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any earlier bits rather than being OR-ed with them, since a full
            // rebind covers a pending top-bar change.
            mDirtyFlags = 2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        switch (variableId) {
            case 0: {
                return onChangeTopBar((ViewGeneralTopBarBinding) variable, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 1 and returns true, which tells the library a rebind is needed; any
     * other field id is ignored.
     */
    private boolean onChangeTopBar(ViewGeneralTopBarBinding variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed on so the top bar's observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        topBarBinding.executePendingBindings();
    }

}
