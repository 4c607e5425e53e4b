/*
 * Concrete binding that maps the confirmation layout into six slots and hands all binding work to
 * the included card, since it has no variables of its own. mDirtyFlags holds two bits: bit 0 is
 * set when the card reports a change and bit 1 by invalidateAll. executeBindings clears them and
 * then runs the card's pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner
 * also reach into the card, so the pair act as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.peltator.cuckoo.R;

public final class ConfirmApptBinding extends ConfirmApptBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and all later
     * access is under the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots are 0 for the root, 1 for the inner LinearLayout holding the include, 2 for the
        // card binding, and 3 to 5 for the id-mapped views below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The include sits inside slot 1 and its binding lands in slot 2.
        includedLayouts.setIncludes(1, new String[]{"view_appt_card"}, new int[]{2}, new int[]{R.layout.view_appt_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.confirm_appt_top_space, 3);
        sparseIntArray.put(R.id.confirm_appt_img, 4);
        sparseIntArray.put(R.id.confirm_appt_got_it_mb, 5);
    }

    public ConfirmApptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ConfirmApptBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes apptCard and slot 5 the button, in the base constructor's parameter
        // order.
        super(bindingComponent, view, (ApptDetailCardBinding) bindings[2], (MaterialButton) bindings[5]);
        ImageView confirmImage = (ImageView) bindings[4];
        Space topSpace = (Space) bindings[3];
        ApptDetailCardBinding apptDetailCardBinding = this.apptCard;
        if (apptDetailCardBinding != null) {
            // Links the card back to this binding as its container; skipped when slot 2 held null.
            apptDetailCardBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.apptCard.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts here too, because executeBindings runs it.
        return this.apptCard.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a full invalidation replaces a pending card bit.
            this.mDirtyFlags = 2L;
        }
        this.apptCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeApptCard((ApptDetailCardBinding) obj, fieldId);
    }

    private boolean onChangeApptCard(ApptDetailCardBinding apptDetailCardBinding, int fieldId) {
        // fieldId 0 is the whole-object change id; only it sets bit 0 and reports the change as
        // handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the card the same lifecycle owner, so its LiveData is observed alongside this
        // binding's.
        this.apptCard.setLifecycleOwner(lifecycleOwner);
    }
}
