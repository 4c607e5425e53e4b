/*
 * Binds a rewards point log row to a RewardsPointLogData. setPointLogData stores the object and
 * marks bit 0x1, and executeBindings writes labels 01, 02 and 03 into three text views. Label 01
 * comes from processLabel01(), while labels 02 and 03 come from plain getters. All four views are
 * found by layout tag, so no id map is passed to mapBindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.RewardsPointLogData;

public final class RewardsPointLogBindingImpl extends RewardsPointLogBinding {

    /**
     * Bit 0x1 marks new data and 0x2 a full invalidation; this monitor guards both.
     */
    public long mDirtyFlags;

    public RewardsPointLogBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        null,
                        null
                )
        );
    }
    private RewardsPointLogBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 2 becomes label03View, slot 1 label01View and slot 3 label02View, following the
        // base constructor's parameter order.
        super(
                bindingComponent,
                root,
                ((MaterialTextView) bindings[2]),
                ((MaterialTextView) bindings[1]),
                ((MaterialTextView) bindings[3]));
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.label03View.setTag(null);
        this.label01View.setTag(null);
        this.label02View.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setPointLogData during binding leaves
        // fresh bits set and causes another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rewardsPointLogDataLabel03 = null;
        String rewardsPointLogDataLabel02 = null;
        String processedLabel01 = null;
        RewardsPointLogData pointLogData = this.pointLogData;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data all three strings stay null and the views are emptied.
            if (pointLogData != null) {
                // read pointLogData.getLabel03()
                rewardsPointLogDataLabel03 = pointLogData.getLabel03();
                // read pointLogData.getLabel02()
                rewardsPointLogDataLabel02 = pointLogData.getLabel02();
                // read pointLogData.processLabel01()
                processedLabel01 = pointLogData.processLabel01();
            }
        }
        // Example: after setPointLogData the flags are 0x1, and 0x1 & 0x3 = 1, so all three views
        // are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label03View, rewardsPointLogDataLabel03);
            TextViewBindingAdapter.setText(this.label01View, processedLabel01);
            TextViewBindingAdapter.setText(this.label02View, rewardsPointLogDataLabel02);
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
    public final void setPointLogData(RewardsPointLogData pointLogData) {
        this.pointLogData = pointLogData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 3 are notified before the rebind is requested.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
