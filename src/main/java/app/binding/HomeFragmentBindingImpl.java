/*
 * Binds the home screen, which includes five view_home_nav_item layouts as child bindings inside
 * its container, plus a separate fragment host. The parent forwards each lifecycle call to the
 * five children. invalidateAll resets its own flags and each child's, executeBindings clears its
 * flags and runs each child's pending bindings, and setLifecycleOwner passes the owner down.
 * onFieldChange turns a whole-object change of the child at index 0 to 4 into one of its own dirty
 * bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.R;

public final class HomeFragmentBindingImpl extends AbstractHomeTabsBinding{
    /**
     * Describes the included layouts, so mapBindings creates a binding for each nav item instead
     * of returning its root view.
     */
    public static final ViewDataBinding.IncludedLayouts childBindings;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the container, five nav item bindings at 2 to 6, and the fragment
        // container at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, childBindings, viewIds));
    }

    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BadgeBinding)bindings[6], (BadgeBinding)bindings[3],
                (BadgeBinding)bindings[2], (BadgeBinding)bindings[5], (BadgeBinding)bindings[4],
                (FrameLayout)bindings[7]);
        dirtyFlags = -1;
        // Points each child at this binding, so a child's requestRebind is redirected here and all
        // six bindings run in one pass.
        if (tabOne != null) {
            tabOne.mContainingBinding = this;
        }
        if (tabTwo != null) {
            tabTwo.mContainingBinding = this;
        }
        if (tabThree != null) {
            tabThree.mContainingBinding = this;
        }
        if (tabFour != null) {
            tabFour.mContainingBinding = this;
        }
        if (tabFive != null) {
            tabFive.mContainingBinding = this;
        }
        LinearLayout homeFragmentBnL = (LinearLayout)bindings[0];
        homeFragmentBnL.setTag(null);
        LinearLayout mainHomeFragmentContainerLl = (LinearLayout)bindings[1];
        mainHomeFragmentContainerLl.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The parent has no expression of its own; the flags are cleared first, then each
            // child runs its pending work in the same pass.
            dirtyFlags = 0;
        }
        tabThree.executePendingBindings();
        tabTwo.executePendingBindings();
        tabFive.executePendingBindings();
        tabFour.executePendingBindings();
        tabOne.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks the children in the order three, two, five, four, one and returns true at the
        // first with pending work; it returns false only when the parent and all five are clean.
        boolean pending = false;
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (!tabThree.hasPendingBindings()) {
            if (!tabTwo.hasPendingBindings()) {
                if (!tabFive.hasPendingBindings()) {
                    if (!tabFour.hasPendingBindings()) {
                        if (!tabOne.hasPendingBindings()) {
                            return pending;
                        }
                    }
                }
            }
        }
        pending = true;
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 sits above the per-tab bits 1 to 16 set in onFieldChange(), so a reset never looks like a
            // tab change.
            dirtyFlags = 32L;
        }
        // Children are reset before requestRebind, so the single scheduled pass finds all of them
        // dirty.
        tabThree.invalidateAll();
        tabTwo.invalidateAll();
        tabFive.invalidateAll();
        tabFour.invalidateAll();
        tabOne.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        switch (index) {
            case 0:
                // Example: a whole-object change on index 2 sets bit 4, and returning true lets
                // the base class schedule a rebind.
                return onTabChanged((BadgeBinding)observable, flag, 1L);

            case 1:
                return onTabChanged((BadgeBinding)observable, flag, 2L);

            case 2:
                return onTabChanged((BadgeBinding)observable, flag, 4L);

            case 3:
                return onTabChanged((BadgeBinding)observable, flag, 8L);

            case 4:
                return onTabChanged((BadgeBinding)observable, flag, 16L);

            // Indexes outside 0 to 4 are not tabs and are ignored.
            default:
                return false;

        }
    }

    // marks the included nav item's dirty bit when the whole item changed
    private boolean onTabChanged(BadgeBinding tab, int flag, long dirtyBit) {
        // Flag 0 is the library's id for a change to the whole object. Notifications about a
        // single property return false and leave the flags alone.
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= dirtyBit;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any LiveData it observes follows the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabFive.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
    }
    static {
        childBindings = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 is the container holding the includes; the five layouts receive slots 2 to 6 in
        // the listed order.
        childBindings.setIncludes(1, new String[]{"view_home_nav_item", "view_home_nav_item", "view_home_nav_item",
                                            "view_home_nav_item", "view_home_nav_item"}, new int[]{2, 3, 4, 5, 6},
                        new int[]{R.layout.view_home_nav_item, R.layout.view_home_nav_item, R.layout.view_home_nav_item,
                                      R.layout.view_home_nav_item, R.layout.view_home_nav_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_home_fragment_container, 7);
    }
}
