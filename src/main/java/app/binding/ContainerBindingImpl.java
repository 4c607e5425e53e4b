/*
 * Binds a layout that is only a LinearLayout root, with no ids, no includes and no variables.
 * mDirtyFlags serves only to record whether a pass is due: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ContainerBindingImpl extends PlainViewBinding {

    public long mDirtyFlags;

    public ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot holds the root; null tables mean there are no includes and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass constructor takes the root before the binding component.
        super(root, bindingComponent);
        // Starts as all ones, then invalidateAll() narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and it marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executeBindings() only clears the flags. hasPendingBindings() then reports false until invalidateAll()
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
