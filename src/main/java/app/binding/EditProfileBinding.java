/*
 * Binds the edit-profile layout: the constructor finds its views and the included top bar by index
 * and hands them to the base class. With no variables, the binding work is limited to tracking top
 * bar changes and passing rebinds on to the top bar. mDirtyFlags holds that state under the lock
 * on this: invalidateAll and onChangeTopBar set bits, hasPendingBindings reads them, and
 * executeBindings clears them and runs the top bar's pending bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltator.cuckoo.BR;
import com.peltator.cuckoo.R;

public final class EditProfileBinding extends EditProfileBaseBinding {

    /**
     * The root (slot 0) includes view_general_top_bar, whose binding is placed at slot 1 of the 16
     * slots.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, 
            new String[] {"view_general_top_bar"},
            new int[] {1},
            new int[] {R.layout.view_general_top_bar});
        // Slots 2 to 15 follow the top bar; adding a view means a new slot and raising the count
        // of 16 used here and in the constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.edit_profile_profile_img, 2);
        viewsWithIds.put(R.id.edit_profile_verified_img, 3);
        viewsWithIds.put(R.id.edit_profile_upload_image_mtv, 4);
        viewsWithIds.put(R.id.edit_profile_name_et, 5);
        viewsWithIds.put(R.id.edit_profile_email_et, 6);
        viewsWithIds.put(R.id.edit_profile_phone_et, 7);
        viewsWithIds.put(R.id.edit_profile_dob_mtv, 8);
        viewsWithIds.put(R.id.edit_profile_gender_rl, 9);
        viewsWithIds.put(R.id.edit_profile_gender_spinner, 10);
        viewsWithIds.put(R.id.edit_profile_gender_mtv, 11);
        viewsWithIds.put(R.id.edit_profile_current_password_tiet, 12);
        viewsWithIds.put(R.id.edit_profile_new_password_tiet, 13);
        viewsWithIds.put(R.id.edit_profile_confirm_new_password_tiet, 14);
        viewsWithIds.put(R.id.edit_profile_save_mb, 15);
    }
    /**
     * Bit 1 means the top bar changed and bit 2 a full invalidation; the constructor's
     * invalidateAll replaces the all-ones starting value with 2.
     */
    public long mDirtyFlags = -1L;

    public EditProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump
        // around: for example, confirm password (14) comes first and current password (12) second.
        super(bindingComponent, root,
                (com.google.android.material.textfield.TextInputEditText) bindings[14],
                (com.google.android.material.textfield.TextInputEditText) bindings[12],
                (com.google.android.material.textview.MaterialTextView) bindings[8],
                (android.widget.EditText) bindings[6],
                (com.google.android.material.textview.MaterialTextView) bindings[11],
                (com.peltator.cuckoo.widget.CustomSpinner) bindings[10],
                (android.widget.EditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[13],
                (android.widget.EditText) bindings[7],
                (com.lanvafen.core.view.other.CircularImageView) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[15],
                (com.google.android.material.textview.MaterialTextView) bindings[4],
                (android.widget.ImageView) bindings[3]
                , (ViewGeneralTopBarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Makes the top bar route its rebind requests through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Replaces the starting flags and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Checks its own bits under the lock, then asks the top bar outside the lock, so stale state
     * on either side gives true.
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

    /**
     * Overwrites any pending bit 1 with 2 and invalidates the top bar as well, so both are rebound
     * on the scheduled pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }


    /**
     * Only local field 0, the top bar, is handled; other ids return false.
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
     * A BR._all notice sets bit 1 and returns true, so the caller schedules a rebind; specific
     * field ids are ignored.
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
     * The flags are cleared without being read, since no view in this layout depends on them; the
     * top bar then runs its own pending work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    /**
     * Passes the owner on to the top bar so that both bindings use the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }
}
