/*
 * Binds the verify-profile layout: the title text (slot 1) and the proceed button (slot 2) go to
 * the base class. The one binding step underlines the title whenever executeBindings sees bit 1.
 * invalidateAll sets that bit, so the constructor's call makes the first pass underline it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;

public final class VerifyProfileBinding extends VerifyProfileBaseBinding {

    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the button has an id entry; the title at slot 1 is found by its binding tag, which
        // is cleared in the constructor.
        viewsWithIds.put(R.id.verify_profile_proceed_mb, 2);
    }
    public long mDirtyFlags = -1L;

    public VerifyProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private VerifyProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first and the binding component last, matching VerifyProfileBaseBinding's
        // parameter order.
        super(root, (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find the title.
        this.titleText.setTag(null);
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
                // Bit 1 is the only flag, and it is what makes executeBindings underline the
                // title.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock and tested outside it, so a concurrent
        // invalidateAll is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the title is underlined on the first bind and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewExtensionKt.underline(this.titleText);
        }
    }
}
