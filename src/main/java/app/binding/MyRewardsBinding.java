/*
 * Binds the rewards screen from a four-slot array. Slot 0 is the root, slot 1 is the included top
 * bar, and the segmented button group and view pager are found by id at slots 2 and 3. The base
 * class stores them, with the top bar available as header. There are no variables of its own.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to header, with bit 2
 * marking full invalidation and bit 1 a change reported for the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.peltator.cuckoo.R;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;


public final class MyRewardsBinding extends ViewPagerBinding {

    /**
     * The root at slot 0 includes the top-bar layout into slot 1; the size 4 must equal the count
     * passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3, matching the casts to SegmentedButtonGroup and ViewPager
        // in the private constructor.
        sViewsWithIds.put(R.id.my_rewards_sbg, 2);
        sViewsWithIds.put(R.id.my_rewards_vp, 3);
    }
    /**
     * The initial -1 keeps hasPendingBindings true until the first execution.
     */
    public long mDirtyFlags = -1L;

    public MyRewardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base constructor
    private MyRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SegmentedButtonGroup) bindings[2], (ViewPager) bindings[3], (ViewGeneralTopBarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Setting the containing binding routes the header's rebind requests through this binding.
        ViewDataBinding topBar = this.header;
        if (topBar != null) {
            topBar.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if the header has pending work, even when its own flags
        // are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated before requestRebind, so a single scheduled pass covers both
        // bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object variable, int variableId, int fieldId) {
        // Variable id 0 is the header, the one observed local declared by the base class.
        switch (variableId) {
            case 0: {
                return onChangeTopBar((ViewGeneralTopBarBinding) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopBar(ViewGeneralTopBarBinding variable, int fieldId) {
        // Field id 0 sets bit 1 and returns true to request a rebind; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so its observers follow this screen's
        // lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // No views are filled here, so execution clears the flags and then runs the header's
        // pending bindings immediately.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        header.executePendingBindings();
    }

}
