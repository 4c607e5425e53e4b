/*
 * Binds the popup layout, a seven-slot array with the root ConstraintLayout at slot 0. The
 * carousel, exit and find-out-more buttons, and the hide row with its checkbox and text fill slots
 * 1 to 6 by id. The base constructor takes only the component and the root. No data is bound:
 * invalidateAll sets a single dirty bit, hasPendingBindings reports it, and executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;


public final class PopupBinding extends PlainBinding {

    /**
     * Ids map to slots 1 to 6, and the casts in the private constructor rely on this numbering.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_carousel, 1);
        sViewsWithIds.put(R.id.popup_exit_button_mb, 2);
        sViewsWithIds.put(R.id.popup_find_out_more_mb, 3);
        sViewsWithIds.put(R.id.popup_hide_ll, 4);
        sViewsWithIds.put(R.id.popup_hide_checkbox_mcb, 5);
        sViewsWithIds.put(R.id.popup_hide_text_mtv, 6);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long mDirtyFlags = -1L;

    public PopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the views are mapped once before the base constructor is called
    private PopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageCarousel popupCarousel = (ImageCarousel) bindings[1];
        MaterialTextView popupExitButtonMb = (MaterialTextView) bindings[2];
        MaterialButton popupFindOutMoreMb = (MaterialButton) bindings[3];
        MaterialCheckBox popupHideCheckboxMcb = (MaterialCheckBox) bindings[5];
        LinearLayout popupHideLl = (LinearLayout) bindings[4];
        MaterialTextView popupHideTextMtv = (MaterialTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // A single bit is enough because there are no variables or included bindings to track.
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
        // Clearing the flag is the whole execution, since no view in this layout takes bound
        // values.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
