/*
 * Binds the auth-code form layout. The constructor maps the layout's views into a five-slot array
 * once and hands the edit text, resend text, submit button and included top bar binding to the
 * FormBinding constructor. It then tags the root with this binding and marks everything dirty. The
 * class binds no variables of its own. Its dirty mask only records invalidation and top-bar
 * changes, and invalidate, pending-check, lifecycle and execute calls are all passed on to the
 * included top bar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class AuthCodeBindingImpl extends FormBinding  {
    /**
     * Says that the root (index 0) includes view_general_top_bar at slot 1, so mapBindings binds
     * that layout as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the views with these ids at slots 2 to 4 of the array from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit value 1 marks a top-bar change and value 2 a full invalidate. The constructor's
     * invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public AuthCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slot 0 (root), slot 1 (top bar) and slots 2 to 4 (the three id-mapped
        // views).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot has another type. The slots
        // are passed out of numeric order: 2, 4, 3, 1.
        super(bindingComponent, root, (EditText)bindings[2], (MaterialTextView)bindings[4], (MaterialButton)bindings[3], (ViewGeneralTopBarBinding)bindings[1]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        // Linking the child to this binding routes the top bar's rebind requests through this
        // parent.
        ViewDataBinding topBarBinding = this.topBar;
        if (topBarBinding != null) {
            topBarBinding.mContainingBinding = this;
        }
        // This tag is how the library finds this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The included binding keeps its own dirty mask, so it has to be invalidated separately.
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending top-bar update also counts as pending for this binding.
        if (this.topBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData in the included layout is observed with the same
        // lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The cast checks that the changed object is the included top bar
        ViewGeneralTopBarBinding changedTopBar = (ViewGeneralTopBarBinding)object;
        // Only fieldId 0, the all-properties notification, marks this binding dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Clearing the mask first and then flushing the top bar makes a single pass cover both.
        topBar.executePendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_code_number_et, 2);
        sViewsWithIds.put(R.id.auth_code_submit_mb, 3);
        sViewsWithIds.put(R.id.auth_code_resend_mtv, 4);
    }
}
