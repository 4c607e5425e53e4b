/*
 * Binds a LabelGeneralData object to two text views. setLabelData stores the value, sets dirty bit
 * 1, notifies property 3 and requests a rebind. executeBindings then copies the label's left and
 * right strings into the left and right views. The views are found by their binding tags alone,
 * with no id table, and the root's tag points back to this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelGeneralBindingImpl3 extends LabelItemBinding  {

    public long mDirtyFlags = -1L;
    public final MaterialTextView labelLeftMtv;
    public final MaterialTextView labelRightMtv;

    public LabelGeneralBindingImpl3(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    private LabelGeneralBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.labelLeftMtv = (MaterialTextView)bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.labelLeftMtv.setTag((Object)null);
        this.labelRightMtv = (MaterialTextView)bindings[2];
        this.labelRightMtv.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Value 2 is the invalidate-all bit. Together with data bit 1 it makes up the mask 3
            // tested in executeBindings.
            this.mDirtyFlags = 2L;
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
    public final void setLabelData(LabelGeneralData labelData) {
        this.labelData = labelData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of property id 3 before the rebind is scheduled.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a setLabelData made during
            // binding sets a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String labelDataLabelLeftLabelDataLabelRight = null;
        LabelGeneralData labelData = this.labelData;
        String labelDataLabelLeft = null;
        // Example: after setLabelData on a bound view the mask is 1, and 1 & 3 = 1, so the texts
        // update. A mask of 0 skips the work.
        if ((dirtyFlags & 3L) != 0L) {
            // When labelData is null, both strings stay null and are passed to the views as null.
            if (labelData != null) {
                labelDataLabelLeftLabelDataLabelRight = labelData.getLabelRight();
                labelDataLabelLeft = labelData.getLabelLeft();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.labelLeftMtv, labelDataLabelLeft);
            TextViewBindingAdapter.setText(this.labelRightMtv, labelDataLabelLeftLabelDataLabelRight);
        }

    }
}
