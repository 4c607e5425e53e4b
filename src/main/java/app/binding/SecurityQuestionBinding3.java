/*
 * Binds a security-question row, finding the title text view and the answer EditText by id at
 * slots 1 and 2 of a three-slot array. Both are handed to the base class, answer field first. No
 * data is bound, so the dirty flag only tracks an outstanding invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;


public final class SecurityQuestionBinding3 extends TextFieldBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_question_title_mtv, 1);
        sViewsWithIds.put(R.id.security_question_answer_et, 2);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long mDirtyFlags = -1L;

    public SecurityQuestionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private SecurityQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2], (MaterialTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under the data-binding tag lets the library find this binding again
        // from the root view.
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since nothing but invalidation is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole execution, because no view takes bound values.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
