/*
 * Copies the left and right strings of the labelGeneralData variable held by
 * AbstractLabelGeneralBinding into two text views. setLabelGeneralData stores the object and marks
 * bit 1, invalidateAll marks bit 2, and executeBindings snapshots and clears the flags, then
 * writes both labels when either bit was pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

public final class LabelPairBindingImpl extends AbstractLabelGeneralBinding{
    public final MaterialTextView leftLabel;
    public final MaterialTextView rightLabel;
    /**
     * 0 when idle; bit 1 is set after a data change, bit 2 after invalidateAll.
     */
    public long dirtyFlags;

    public LabelPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All three slots, the root LinearLayout and the two labels, come from binding tags, so no
        // id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LabelPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        dirtyFlags = -1;
        LinearLayout container = (LinearLayout)bindings[0];
        container.setTag(null);
        leftLabel = (MaterialTextView)bindings[1];
        leftLabel.setTag(null);
        rightLabel = (MaterialTextView)bindings[2];
        rightLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last in construction, so the first rebind is requested only after both label fields
        // are assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String labelGeneralDataLabelRight;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelGeneralData labelGeneralData = this.labelGeneralData;
        long flag = dirtyFlags & 3L;
        String textValLabelRight = null;
        String textValLabelLeft = null;
        // Both getters are read only when data is present; otherwise the labels are written as
        // null, which clears any earlier text.
        if ((flag != 0L) && (labelGeneralData != null)) {
            labelGeneralDataLabelRight = labelGeneralData.getLabelRight();
            textValLabelLeft = labelGeneralData.getLabelLeft();
            textValLabelRight = labelGeneralDataLabelRight;
        }
        if (flag != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(leftLabel, textValLabelLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(rightLabel, textValLabelRight);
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
            // Overwrites the flags with bit 2, which the mask in executeBindings also accepts.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLabelGeneralData(LabelGeneralData labelGeneralData) {
        // Stored before the flag is raised, so the scheduled pass sees the new object.
        this.labelGeneralData = labelGeneralData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int flag, int index) {
        return false;
    }
}
