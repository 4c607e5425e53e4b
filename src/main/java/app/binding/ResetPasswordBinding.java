/*
 * Binds the reset-password form from a five-slot array. Slot 0 is the root LinearLayout and slot 1
 * the included top bar. The new and confirm password fields are at slots 2 and 3, and the reset
 * button is at slot 4. The base constructor takes the confirm field before the new-password field.
 * No variables are bound, and invalidation, pending checks, lifecycle owner and execution are
 * forwarded to the header binding. Bit 2 marks full invalidation and bit 1 a change reported for
 * the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peltator.cuckoo.R;


public final class ResetPasswordBinding extends FormInputBinding {

    /**
     * The root at slot 0 includes the top bar into slot 1; the size 5 must equal the count passed
     * to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_new_password_tiet, 2);
        sViewsWithIds.put(R.id.reset_confirm_new_password_tiet, 3);
        sViewsWithIds.put(R.id.reset_password_reset_mb, 4);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long mDirtyFlags = -1L;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (confirm field) is passed before slot 2 (new-password field), so swapping these
        // casts would swap the two fields in the base class.
        super(bindingComponent, root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (MaterialButton) bindings[4], (ViewGeneralTopBarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Setting the containing binding routes the header's rebind requests through this binding.
        ViewDataBinding topBar = this.header;
        if (topBar != null) {
            topBar.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding pending even when its own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated before requestRebind, so one scheduled pass rebinds both.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        // Variable id 0 is the header, the one observed local of the base class.
        switch (variableId) {
            case 0: {
                return onChangeTopBar((ViewGeneralTopBarBinding) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding variable, int fieldId) {
        // Field id 0 sets bit 1 and returns true to request a rebind; other ids are ignored.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Execution clears the flags and then runs the header's pending bindings immediately,
        // because the form itself has no bound values.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        header.executePendingBindings();
    }

}
