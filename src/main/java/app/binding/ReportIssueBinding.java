/*
 * Binds the report-issue layout, whose button sits at slot 1 and is handed to the single-button
 * base class. There are no variables or includes, so the dirty bit only drives an executeBindings
 * that does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltator.cuckoo.R;

public final class ReportIssueBinding extends SingleButtonBaseBinding {

    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the button; with the root at slot 0, mapBindings is asked for 2 entries.
        viewsWithIds.put(R.id.report_issue_mb, 1);
    }
    public long mDirtyFlags = -1L;

    public ReportIssueBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ReportIssueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once its layout tag is cleared; invalidateAll then
        // schedules the first bind.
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
                // Only bit 1 is used; hasPendingBindings reports true until executeBindings resets
                // it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Nothing is observed, so every call returns false.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
