/*
 * Binds the orders screen layout. mapBindings fills four slots: the root, the included top bar,
 * the tab layout and the pager. The constructor passes the last three to MyOrdersBinding, then
 * links the top bar to this parent and tags the root. No variables are bound. The dirty mask
 * records only invalidation and top-bar changes, and every lifecycle, invalidate, pending-check
 * and execute call also goes to the included top bar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltator.cuckoo.R;


public final class MyOrdersBindingImpl extends MyOrdersBinding  {
    /**
     * Index 0 includes view_general_top_bar at slot 1, so it is bound as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the tab layout id to slot 2 and the pager id to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit value 1 is a top-bar change and value 2 a full invalidate. The constructor replaces the
     * initial -1.
     */
    public long mDirtyFlags = -1L;

    public MyOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if a slot holds a view of another type. Slot 1 is
        // passed last, as the top bar.
        super(bindingComponent, root, (TabLayout)bindings[2], (ViewPager)bindings[3], (ViewGeneralTopBarBinding)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Setting the containing binding routes the child's rebind requests through this parent.
        ViewDataBinding topBarBinding = this.includedTopBar;
        if (topBarBinding != null) {
            topBarBinding.mContainingBinding = this;
        }
        // Lets the library look up this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The child's dirty mask is separate, so a full invalidate must reach it too.
        this.includedTopBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending update in the top bar makes this binding report pending as well.
        if (this.includedTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps LiveData in the included layout on the same lifecycle as this screen.
        this.includedTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled. Other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        // The cast checks that the changed object is the included top bar
        ViewGeneralTopBarBinding changedTopBar = (ViewGeneralTopBarBinding)object;
        // fieldId 0 means all properties changed. Setting bit 1 and returning true lets the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Flushes the child after this mask is cleared, so one pass covers both bindings.
        includedTopBar.executePendingBindings();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The five-element array has room for every slot, but only the root declares an include.
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_orders_tl, 2);
        sViewsWithIds.put(R.id.my_orders_vp, 3);
    }
}
