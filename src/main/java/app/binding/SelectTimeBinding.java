/*
 * Concrete binding for the time selection layout with a single dirty bit. invalidateAll sets the
 * bit, and when it is set executeBindings adds a spacing decoration to the recycler view. Nothing
 * is observed and there are no variables, so nothing here but invalidateAll creates work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.UtilityExtensionKt;
import com.lanvafen.core.view.recyclerview.SpaceItemDecoration;
import com.peltator.cuckoo.R;


public final class SelectTimeBinding extends SelectTimeBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.select_time_cancel_mtv, 2);
    }

    public SelectTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the recycler view found by tag, and 2 the cancel text view
        // found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SelectTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag the recycler view was located by during mapping.
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 comes from invalidateAll; the -1 index appends this decoration after any existing
        // ones.
        if ((dirtyFlags & 1) != 0) {
            // Passes 16 dp converted to pixels, together with includeEdge false, to SpaceItemDecoration.
            recyclerView.addItemDecoration(new SpaceItemDecoration(UtilityExtensionKt.dpToPx(16), false), -1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }
}
