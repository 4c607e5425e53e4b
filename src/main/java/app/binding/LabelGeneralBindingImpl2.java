/*
 * Binds a two-column label row to a LabelGeneralData. setLabelGeneral stores the data and marks
 * bit 0x1, and executeBindings copies its left and right labels into two text views. All three
 * views are found through layout tags, so mapBindings gets no id map, and none of them are passed
 * to the base class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

public final class LabelGeneralBindingImpl2 extends LabelGeneralItemBinding2 {

    /**
     * Bits guarded by this monitor: 0x1 means the data changed, 0x2 means a full invalidation;
     * either one triggers the text update.
     */
    public long mDirtyFlags;
    // views
    public final MaterialTextView labelLeftView;
    public final MaterialTextView labelRightView;

    public LabelGeneralBindingImpl2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Three slots: the root layout is 0, the left label 1 and the right label 2.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        null
                )
        );
    }
    private LabelGeneralBindingImpl2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                root,
                bindingComponent);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelLeftView = ((MaterialTextView) bindings[1]);
        this.labelLeftView.setTag(null);
        this.labelRightView = ((MaterialTextView) bindings[2]);
        this.labelRightView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a change during binding schedules a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelGeneralLabelRight = null;
        String labelGeneralLabelLeft = null;
        LabelGeneralData labelGeneral = this.labelGeneral;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null data object leaves both strings null and empties both views.
            if (labelGeneral != null) {
                // read labelGeneral.getLabelRight()
                labelGeneralLabelRight = labelGeneral.getLabelRight();
                // read labelGeneral.getLabelLeft()
                labelGeneralLabelLeft = labelGeneral.getLabelLeft();
            }
        }
        // Example: the flags are 0x2 after construction, and 0x2 & 0x3 = 2, so the labels are
        // written even before any data is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelLeftView, labelGeneralLabelLeft);
            TextViewBindingAdapter.setText(this.labelRightView, labelGeneralLabelRight);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setLabelGeneral(LabelGeneralData labelGeneral) {
        this.labelGeneral = labelGeneral;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 3 are told first, then the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
