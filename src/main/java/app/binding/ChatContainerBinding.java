/*
 * Binds a layout whose root is a LinearLayout holding one FrameLayout, and hands that FrameLayout
 * to the superclass. There are no bound variables, so dirtyFlags only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.R;

public final class ChatContainerBinding extends ContainerBinding {
    /**
     * Maps the FrameLayout's id to slot 1 of the two-slot array that mapBindings fills; the
     * private constructor casts slot 0 to LinearLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(Object localFieldId, int i, int fieldId) {
        return false;
    }

    static {
        viewIndexMap.put(R.id.chat_container_fl, 1);
    }

    public ChatContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private ChatContainerBinding(DataBindingComponent bindingComponent, View root, Object[] nodes) {
        super(bindingComponent, root, (FrameLayout) nodes[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) nodes[0]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key, so the
        // library can find the binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
