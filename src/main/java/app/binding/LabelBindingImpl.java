/*
 * Writes the left and right strings of a LabelGeneralData into two text views. setLabelGeneral
 * stores the object and marks bit 1, invalidateAll marks bit 2, and executeBindings snapshots and
 * clears the flags, then sets both labels when either bit is set. A null data object clears both
 * labels.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

public final class LabelBindingImpl extends AbstractLabelBinding{
    public final MaterialTextView leftLabel;
    public final MaterialTextView rightLabel;
    public long dirtyFlags;

    public LabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No view-id table or includes are passed: all three views are located through their
        // binding tags at slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // Replaced by invalidateAll below, so the first pass writes both labels even before any
        // data is set.
        dirtyFlags = -1;
        LinearLayout container = (LinearLayout)bindings[0];
        container.setTag(null);
        leftLabel = (MaterialTextView)bindings[1];
        leftLabel.setTag(null);
        rightLabel = (MaterialTextView)bindings[2];
        rightLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String labelGeneralLabelRight;
        long dirtyFlags;
        synchronized (this) {
            // This local copy shadows the field, so the rest of the pass works on the snapshot
            // taken under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelGeneralData labelGeneral = this.labelGeneral;
        // Example: flag 1 (new data) and flag 2 (full rebind) both give a nonzero mask, while 0
        // skips every view write.
        long flag = dirtyFlags & 3L;
        String textValLabelRight = null;
        String textValLabelLeft = null;
        if ((flag != 0L) && (labelGeneral != null)) {
            labelGeneralLabelRight = labelGeneral.getLabelRight();
            textValLabelLeft = labelGeneral.getLabelLeft();
            textValLabelRight = labelGeneralLabelRight;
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
            // Assigns rather than ORs, so any pending bit 1 is absorbed; bit 2 alone rewrites both
            // labels.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLabelGeneral(LabelGeneralData labelGeneral) {
        this.labelGeneral = labelGeneral;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Listeners are notified only after the flag is set, and requestRebind then schedules the
        // pass that reads the new value.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
}
