package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.LabelGeneralData;

/**
 * Same two-label row as the pair binding, but driven through setLabelGeneral. Both texts are
 * written together.
 */
public final class LabelBindingImpl extends AbstractLabelBinding{
    public final MaterialTextView leftLabel;
    public final MaterialTextView rightLabel;
    public long dirtyFlags;

    public LabelBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // No ids are needed: the container 0 and the labels 1 and 2 are all found by tag.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 3, null, null));
    }

    private LabelBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // Overwritten by k() at the end of the constructor.
        dirtyFlags = -1;
        LinearLayout container = (LinearLayout)bindings[0];
        container.setTag(null);
        leftLabel = (MaterialTextView)bindings[1];
        leftLabel.setTag(null);
        rightLabel = (MaterialTextView)bindings[2];
        rightLabel.setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        String labelGeneralLabelRight;
        long dirtyFlags;
        // Read and clear under the lock so that a concurrent setter's bit is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelGeneralData labelGeneral = this.labelGeneral;
        // Bit 1 (setter) or bit 2 (reset) triggers the label writes.
        long flag = dirtyFlags & 3L;
        String textValLabelRight = null;
        String textValLabelLeft = null;
        // Null data still writes both labels, as null.
        if ((flag != 0L) && (labelGeneral != null)) {
            labelGeneralLabelRight = labelGeneral.getLabelRight();
            textValLabelLeft = labelGeneral.getLabelLeft();
            textValLabelRight = labelGeneralLabelRight;
        }
        if (flag != 0L) {
            z0.a_2.a(leftLabel, textValLabelLeft);
            z0.a_2.a(rightLabel, textValLabelRight);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assignment, not OR: a pending setter bit is dropped, yet bit 2 still rewrites both
            // labels.
            dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final void setLabelGeneral(LabelGeneralData labelGeneral) {
        this.labelGeneral = labelGeneral;
        synchronized (this) {
            // ORed so that a pending reset bit is kept.
            dirtyFlags |= 1L;
        }
        c(3);
        p();
    }

    @Override
    public final boolean n(Object observable, int index, int flag) {
        return false;
    }
}
