/*
 * Binds the security-question layout. It maps the title and radio group by id into slots 1 and 2,
 * passes them to SecurityQuestionBinding2 and tags the root. It binds no variables, so the dirty
 * mask only records a full invalidate, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class SecurityQuestionBindingImpl extends SecurityQuestionBinding2  {
    /**
     * Puts the title at slot 1 and the radio group at slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.security_question_title_mtv, 1);
        sViewsWithIds.put(R.id.security_question_rg, 2);
    }

    public long mDirtyFlags = -1L;

    public SecurityQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private SecurityQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if a slot holds another view type. The radio group is
        // slot 2 and the title is slot 1.
        super(bindingComponent, root, (RadioGroup)bindings[2], (MaterialTextView)bindings[1]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Single-bit mask, since there are no variables.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings report false until the next invalidate.
            mDirtyFlags = 0L;
        }
    }

}
