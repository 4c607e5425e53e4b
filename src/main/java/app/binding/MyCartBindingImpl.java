/*
 * Binds a cart layout made of an included top bar, a content RecyclerView, select-all controls,
 * two points text views, a proceed button and an empty-state column. The constructor fills ten
 * slots with mapBindings, passes them to the superclass in its parameter order, links the top bar
 * back and schedules a first pass. Only the top bar is bound here: top-bar field changes set bit
 * 0, invalidateAll sets bit 1, and executeBindings clears both and runs the top bar's pending
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;

public final class MyCartBindingImpl extends MyCartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // bit 0: top bar, bit 1: invalidate all
    public long mDirtyFlags;

    static {
        // Ten slots: 0 is the root, 1 is the top bar include, and 2 to 9 come from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, and the private constructor casts by these same indexes,
        // so both places must change together.
        sViewsWithIds.put(R.id.my_cart_main_ll, 2);
        sViewsWithIds.put(R.id.my_cart_content_rv, 3);
        sViewsWithIds.put(R.id.my_cart_select_all_main_ll, 4);
        sViewsWithIds.put(R.id.my_cart_select_all_trb, 5);
        sViewsWithIds.put(R.id.my_cart_cart_points_mtv, 6);
        sViewsWithIds.put(R.id.my_cart_user_points_mtv, 7);
        sViewsWithIds.put(R.id.my_cart_proceed_mb, 8);
        sViewsWithIds.put(R.id.my_cart_empty_ll, 9);
    }

    public MyCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MyCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example the user
        // points text view is slot 7 but the eighth argument.
        super(bindingComponent, root
                , (MaterialTextView) bindings[6]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (MaterialButton) bindings[8]
                , (LinearLayout) bindings[4]
                , (ToggleableRadioButton) bindings[5]
                , (MaterialTextView) bindings[7]
                , (ViewGeneralTopBarBinding) bindings[1]
        );
        // All bits start set until invalidateAll() below narrows them to bit 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding topBar = this.topBar;
        if (topBar != null) {
            // Linking the top bar to this binding as its container lets its changes reach this
            // binding.
            topBar.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with bit 1 alone.
            mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated together with this binding.
        topBar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's pending work also counts as pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar; other ids return false.
                return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding TopBar, int fieldId) {
        // Only field id 0 marks bit 0 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no own view is set from them.
            mDirtyFlags = 0;
        }
        // The top bar's bindings run on every pass.
        topBar.executePendingBindings();
    }
}
