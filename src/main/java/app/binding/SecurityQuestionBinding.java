/*
 * Binds the security-question layout: the RecyclerView at slot 1, the included top bar at slot 2
 * and the done button at slot 3 are handed to the base class. Its one real binding step adds a
 * space item decoration to the list whenever executeBindings sees the full-invalidation bit; it
 * then runs the top bar's pending bindings. mDirtyFlags, guarded by the lock on this, uses bit 1
 * for top bar changes and bit 2 for invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;
import com.peltator.cuckoo.BR;
import com.peltator.cuckoo.R;

public final class SecurityQuestionBinding extends SecurityQuestionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The root includes view_general_top_bar, whose binding takes slot 2 of the 4 slots; slot
        // 1, the RecyclerView, has no entry in viewsWithIds and is found by its binding tag.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"view_general_top_bar"},
            new int[] {2},
            new int[] {R.layout.view_general_top_bar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.security_question_done_mb, 3);
    }
    public long mDirtyFlags = -1L;

    public SecurityQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SecurityQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[3]
                , (ViewGeneralTopBarBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find the list.
        this.recyclerView.setTag(null);
        // Lets the top bar route its rebind requests through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Sets bit 2, so the first executeBindings adds the item decoration.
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
        // Asked only when this binding's own flags are clear, and outside the lock.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to bit 2, dropping any pending bit 1, so the next executeBindings calls
     * addSpaceItemDecoration again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A BR._all notice sets bit 1 and returns true; the rebind that follows leaves the decoration
     * alone.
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

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock and acted on outside it, so a change
        // that arrives in between is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches this call: flags of 1 from a top bar change skip it,
        // while 2 or 3 call addSpaceItemDecoration with 24.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.recyclerView, (int) 24);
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
