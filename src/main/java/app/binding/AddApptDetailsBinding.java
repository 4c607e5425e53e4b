/*
 * Binds the appointment-details layout, which has no variables and no included layouts. The
 * constructor finds the title and the list by index, and the binding cycle only sets and clears a
 * single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltator.cuckoo.R;

public final class AddApptDetailsBinding extends AddApptDetailsBaseBinding {

    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The title goes to slot 1 and the list to slot 2; with the root at slot 0, this gives the
        // count of 3 passed to mapBindings.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.add_appt_details_title_mtv, 1);
        viewsWithIds.put(R.id.add_appt_details_list_ll, 2);
    }
    public long mDirtyFlags = -1L;

    public AddApptDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private AddApptDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) is passed before the title (slot 1) to match the parameter order of
        // AddApptDetailsBaseBinding.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first executeBindings,
        // which has nothing to bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag; while it is set, hasPendingBindings returns true, until
                // executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
