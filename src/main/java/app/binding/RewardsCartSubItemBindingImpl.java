/*
 * Shows a RewardsCartSubItem in a one-label row. Setting the item marks a dirty bit and schedules
 * a rebind, and executeBindings writes the item's label01 into the text view. The item is the only
 * input, so onFieldChange never reports a change.
 */
package app.binding;

import android.view.View;

public final class RewardsCartSubItemBindingImpl extends RewardsCartItemBinding {

    public final com.google.android.material.textview.MaterialTextView labelText;

    public RewardsCartSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, both from binding tags: 0 is the root and 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private RewardsCartSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.labelText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.labelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a newly set item.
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
    public final void setRewardsCartItem(com.peltator.cuckoo.network.model.RewardsCartSubItem RewardsCartItem) {
        this.rewardsCartItem = RewardsCartItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen under one lock, so bits that a setter sets meanwhile
            // stay for the next pass.
            mDirtyFlags = 0;
        }
        com.peltator.cuckoo.network.model.RewardsCartSubItem rewardsCartItem = this.rewardsCartItem;
        java.lang.String rewardsCartItemLabel01 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the string null, which clears the label.
                if (rewardsCartItem != null) {
                    // read rewardsCartItem.label01
                    rewardsCartItemLabel01 = rewardsCartItem.getLabel01();
                }
        }
        // After construction the flags are 0x2, and setting an item adds 0x1 to give 0x3; either
        // way flags & 0x3 is non-zero, so the label is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, rewardsCartItemLabel01);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
