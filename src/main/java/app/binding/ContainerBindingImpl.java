package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * No variables, includes or id lookups. The only view is the root LinearLayout.
 */
public final class ContainerBindingImpl extends PlainViewBinding {

    public long mDirtyFlags;

    public ContainerBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 1, null, null));
    }

    private ContainerBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // Starts as all ones, then k() narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        k();
    }

    @Override
    public void k() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void f() {
        // There is nothing to bind, so f() only clears the flags. i() then reports false until k()
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
