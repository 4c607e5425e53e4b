/*
 * Binds a two-label row to a LabelGeneralData. The constructor finds the root and the two text
 * views by their tags. Each pass that follows setLabelGeneralData or invalidateAll writes the
 * data's left and right labels into the matching views. Bit 1 marks new data and bit 2 a full
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelGeneralBindingImpl extends LabelGeneralItemBinding {
    public long dirtyFlags;
    public final MaterialTextView labelLeft;
    public final MaterialTextView labelRight;

    public LabelGeneralBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Includes and ids are both null, so slots 0 to 2 are all tagged views: the root, then the
        // left label and the right label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Views are mapped once before the super constructor runs
    private LabelGeneralBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1L;
        LinearLayout container = (LinearLayout) os[0];
        container.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) os[1];
        this.labelLeft = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) os[2];
        this.labelRight = materialTextView2;
        materialTextView2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(Object localFieldId, int fieldId, int state) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        LabelGeneralData labelGeneralData;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String labelLeftGetLabelRight = null;
        String labelRight = null;
        // Mask 3 covers both bits, so either a full rebind or new data rewrites the text.
        long j2 = 3 & dirtyFlags;
        // With null data, both texts are set to null, which clears the labels.
        if (j2 != 0 && (labelGeneralData = this.labelGeneralData) != null) {
            // The local names are crossed, but the result is not: the left view gets getLabelLeft
            // and the right view gets getLabelRight.
            String labelLeft = labelGeneralData.getLabelRight();
            labelRight = labelGeneralData.getLabelLeft();
            labelLeftGetLabelRight = labelLeft;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.labelLeft, labelRight);
            TextViewBindingAdapter.setText(this.labelRight, labelLeftGetLabelRight);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still falls inside mask 3, so the first pass writes whatever data is
            // set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.LabelGeneralItemBinding
    public final void setLabelGeneralData(LabelGeneralData data) {
        // Sets bit 1, notifies with property id 3 and schedules a rebind; because bit 1 is in mask
        // 3, the text updates on the next pass.
        this.labelGeneralData = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
