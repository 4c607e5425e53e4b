/*
 * Binds the add-card layout, which has no bound variables of its own. It maps the root view, an
 * included top bar and eleven views found by id. The constructor passes six of those views to
 * CreditCardBinding, links the top bar back to this binding and requests a first bind. Bit 1 of
 * the dirty flags marks a top bar change and bit 2 a full rebind. Each pass clears both bits under
 * the lock and then runs the top bar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.widget.CreditCardEditText;

public final class AddCardBindingImpl extends CreditCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // There are thirteen slots: 0 is the root, 1 is the included top bar, and 2 to 12 are the
        // views listed by id below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // The include sits inside the view at slot 0, and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds.put(R.id.add_card_number_title_mtv, 2);
        sViewsWithIds.put(R.id.add_card_number_et, 3);
        sViewsWithIds.put(R.id.add_card_scan_img, 4);
        sViewsWithIds.put(R.id.add_card_expiry_title_mtv, 5);
        sViewsWithIds.put(R.id.add_card_expiry_et, 6);
        sViewsWithIds.put(R.id.add_card_cvv_title_mtv, 7);
        sViewsWithIds.put(R.id.add_card_cvv_help_img, 8);
        sViewsWithIds.put(R.id.add_card_cvv_et, 9);
        sViewsWithIds.put(R.id.add_card_save_mcb, 10);
        sViewsWithIds.put(R.id.add_card_tnc_mcb, 11);
        sViewsWithIds.put(R.id.add_card_pay_now_mb, 12);
    }

    public AddCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills an array indexed by the slot numbers set
        // up in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private AddCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The slots passed up are 8 (CVV help image), 6 (expiry field), 3 (card number field), 12
        // (pay-now button), 4 (scan image) and 1 (top bar).
        super(dataBindingComponent, view, (ImageView) os[8], (EditText) os[6], (CreditCardEditText) os[3], (MaterialButton) os[12], (ImageView) os[4], (ViewGeneralTopBarBinding) os[1]);
        // Every bit is set here until invalidateAll below replaces the mask with 2.
        this.dirtyFlags = -1L;
        EditText cvvText = (EditText) os[9];
        MaterialTextView cvvTitle = (MaterialTextView) os[7];
        MaterialTextView expiryTitle = (MaterialTextView) os[5];
        MaterialTextView numberTitle = (MaterialTextView) os[2];
        MaterialCheckBox saveCheckBox = (MaterialCheckBox) os[10];
        MaterialCheckBox tncCheckBox = (MaterialCheckBox) os[11];
        ((LinearLayout) os[0]).setTag(null);
        ViewGeneralTopBarBinding viewGeneralTopBarBinding = this.topBar;
        // Pointing the top bar back at this binding lets its changes reach onFieldChange here.
        if (viewGeneralTopBarBinding != null) {
            viewGeneralTopBarBinding.mContainingBinding = this;
        }
        // Storing this binding on the root lets it be looked up again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only field id 0, the top bar, is observed, and any other id returns false. State 0 sets bit
     * 1 and reports a change; any other state leaves the flags alone and returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        boolean changed = false;
        if (fieldId != 0) {
            return false;
        }
        ViewGeneralTopBarBinding topBarBinding = (ViewGeneralTopBarBinding) localFieldId;
        if (state == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound at this level, so clearing the flags is the whole local step.
            this.dirtyFlags = 0L;
        }
        // The top bar is executed in the same pass, so one call also updates it.
        this.topBar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if any local bit is set or the top bar has work of its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This sets bit 2 alone, replacing any earlier bits rather than adding to them.
            this.dirtyFlags = 2L;
        }
        // The top bar is invalidated too before a rebind is scheduled.
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on makes the top bar follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }
}
