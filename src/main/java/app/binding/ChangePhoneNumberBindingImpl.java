/*
 * Binds the change-phone-number screen, whose only bound effect is underlining the header text.
 * invalidateAll sets bit 1, and executeBindings underlines the header when that bit was set; the
 * contact button is never touched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.TextViewExtensionKt;
import com.peltator.cuckoo.R;

public final class ChangePhoneNumberBindingImpl extends AbstractTitleBinding{
    /**
     * Resolves the contact button, which has no binding tag, to slot 2; the root and the header
     * text are found by their tags.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public ChangePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ChangePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (MaterialTextView)bindings[1], bindingComponent);
        // Replaced by invalidateAll at the end of the constructor, so the first pass underlines
        // the header once.
        dirtyFlags = -1;
        MaterialButton contactButton = (MaterialButton)bindings[2];
        headerText.setTag(null);
        ConstraintLayout changePhoneNumberCl = (ConstraintLayout)bindings[0];
        changePhoneNumberCl.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a concurrent invalidateAll is not lost
            // between the read and the clear.
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        long flag_false = flag & 1L;
        if (flag_false != 0L) {
            // Bit 1 is set only in invalidateAll(). Rebinds after a data-free pass therefore do not underline
            // again.
            TextViewExtensionKt.underline(headerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1, the one flag executeBindings() checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.change_phone_number_contact_mb, 2);
    }
}
