/*
 * Binds the add-address form layout. The constructor finds its views and the included top bar
 * layout by index and hands them to the base class; the top bar becomes a child binding. With no
 * variables, the only binding work is keeping the top bar in step. mDirtyFlags holds what is stale
 * and is guarded by the lock on this: the constructor, invalidateAll and onChangeTopBar set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the top bar's own
 * pending bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltator.cuckoo.BR;
import com.peltator.cuckoo.R;

public final class AddAddressBinding extends ProfileFormBaseBinding {

    /**
     * The root view (slot 0) includes view_general_top_bar, and that layout's binding is placed at
     * slot 1 of the 15-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, 
            new String[] {"view_general_top_bar"},
            new int[] {1},
            new int[] {R.layout.view_general_top_bar});
        // Maps each view id to its slot in the bindings array; slots 2 to 14 follow the top bar,
        // so adding a view needs a new slot and a larger count both here and in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.add_address_name_et, 2);
        viewsWithIds.put(R.id.add_address_phone_number_et, 3);
        viewsWithIds.put(R.id.add_address_email_et, 4);
        viewsWithIds.put(R.id.add_address_state_mtv, 5);
        viewsWithIds.put(R.id.add_address_postcode_mtv, 6);
        viewsWithIds.put(R.id.add_address_area_mtv, 7);
        viewsWithIds.put(R.id.add_address_line_one_et, 8);
        viewsWithIds.put(R.id.add_address_line_two_et, 9);
        viewsWithIds.put(R.id.add_address_line_three_et, 10);
        viewsWithIds.put(R.id.add_address_set_default_ll, 11);
        viewsWithIds.put(R.id.add_address_set_default_sm, 12);
        viewsWithIds.put(R.id.add_address_remove_mb, 13);
        viewsWithIds.put(R.id.add_address_add_mb, 14);
    }
    /**
     * Bit 1 marks a top bar change and bit 2 a full invalidation; the initial all-ones value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AddAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 15-element array: the root at
        // 0, the top bar binding at 1 and each mapped view at its listed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private AddAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order of the base constructor's parameters, not in index
        // order; a wrong slot number here either throws ClassCastException or stores the wrong
        // view.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (ViewGeneralTopBarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Marks the top bar as contained in this binding, so the top bar's rebind requests are
        // routed through this parent.
        setContainedBinding(this.topBar);
        // Tags the root view with this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Checks its own bits under the lock first and asks the top bar only if they are clear; the
     * lock is released before that call.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }


    /**
     * Local field 0 is the top bar; any other id is reported as unchanged.
     */
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notice, meaning every property changed, sets bit 1 and returns true so the
     * caller schedules a rebind; other field ids return false.
     */
    private boolean onChangeTopBar(ViewGeneralTopBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags without reading them, because no view in this layout depends on them, then
     * lets the top bar run its own pending bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the top bar so that both bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }
}
