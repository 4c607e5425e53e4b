/*
 * Shows an appointment detail card by writing label01, label02 and label03 of an
 * ApptDetailCardData into three text views. Setting the card marks a dirty bit and schedules a
 * rebind. executeBindings then reads all three labels and writes them out in one pass. The card is
 * the only input, so onFieldChange never reports a change.
 */
package app.binding;

import android.view.View;

public final class ApptDetailCardBindingImpl extends ApptDetailCardBinding {

    public final com.google.android.material.textview.MaterialTextView label01Text;
    public final com.google.android.material.textview.MaterialTextView label02Text;
    public final com.google.android.material.textview.MaterialTextView label03Text;

    public ApptDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots filled from the layout's binding tags: 0 is the card root and 1 to 3 are the
        // labels; there are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ApptDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.label01Text = (com.google.android.material.textview.MaterialTextView) bindings[1];
        // The tag is cleared once mapBindings has placed the view in the array.
        this.label01Text.setTag(null);
        this.label02Text = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.label02Text.setTag(null);
        this.label03Text = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.label03Text.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidation and 0x1 for a newly set card; either one
                // makes executeBindings rewrite the labels.
                mDirtyFlags = 0x2L;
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
    public final void setApptDetailCard(com.peltator.cuckoo.network.model.ApptDetailCardData ApptDetailCard) {
        this.apptDetailCard = ApptDetailCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that property id 3 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under one lock, so bits that a setter sets during the
            // pass stay for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String apptDetailCardLabel02 = null;
        java.lang.String apptDetailCardLabel03 = null;
        com.peltator.cuckoo.network.model.ApptDetailCardData apptDetailCard = this.apptDetailCard;
        java.lang.String apptDetailCardLabel01 = null;

        // For example, a card set right after construction leaves the flags at 0x3; masking with
        // 0x3 gives a non-zero result, so the labels are read and set once.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves all three strings null, so the labels are cleared rather than
                // kept.
                if (apptDetailCard != null) {
                    // read apptDetailCard.label02
                    apptDetailCardLabel02 = apptDetailCard.getLabel02();
                    // read apptDetailCard.label03
                    apptDetailCardLabel03 = apptDetailCard.getLabel03();
                    // read apptDetailCard.label01
                    apptDetailCardLabel01 = apptDetailCard.getLabel01();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label01Text, apptDetailCardLabel01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label02Text, apptDetailCardLabel02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label03Text, apptDetailCardLabel03);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
