/*
 * Binds a card layout whose root ConstraintLayout is the only view handed to the base class; the
 * other mapped views are found into the bindings array but not kept. With no variables, the dirty
 * bit only gates an executeBindings that does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltator.cuckoo.R;

public final class CardMainBinding extends ConstraintBaseBinding {

    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 6 hold the views listed here; with the root at 0, the array has the 7 entries
        // requested from mapBindings.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.card_main_img, 1);
        viewsWithIds.put(R.id.card_title_mtv, 2);
        viewsWithIds.put(R.id.card_desc_mtv, 3);
        viewsWithIds.put(R.id.card_warning_img, 4);
        viewsWithIds.put(R.id.card_right_img, 5);
        viewsWithIds.put(R.id.card_line_view, 6);
    }
    public long mDirtyFlags = -1L;

    public CardMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private CardMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0, the root, is passed on; the other slots are dropped once construction ends.
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings read from the root before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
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
