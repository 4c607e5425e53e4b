/*
 * Binds a tabs layout whose root holds an included top bar, a segmented button group and a
 * ViewPager2 across four binding slots. The constructor casts the mapped slots into the superclass
 * fields, links the top bar back to this binding and schedules a first pass. No views of its own
 * are set: executeBindings only clears mDirtyFlags and forwards to the top bar. The flags and the
 * top bar's state together decide hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltator.cuckoo.R;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

public final class AppointmentTabsBindingImpl extends AppointmentTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // bit 0: top bar, bit 1: invalidate all
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The top-bar include on the root (index 0) lands in slot 1 of the four-slot array.
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The button group and the pager take slots 2 and 3; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.main_appt_sbg, 2);
        sViewsWithIds.put(R.id.main_appt_vp, 3);
    }

    public AppointmentTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppointmentTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (SegmentedButtonGroup) bindings[2]
                , (ViewPager2) bindings[3]
                , (ViewGeneralTopBarBinding) bindings[1]
        );
        // Every bit starts set, and invalidateAll() below narrows the flags to bit 1 before any
        // pass runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedTopBar = this.includedTopBar;
        if (includedTopBar != null) {
            // Linking the top bar to this binding as its container lets its changes reach this
            // binding.
            includedTopBar.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks invalidate-all; the value replaces any bits already pending.
            mDirtyFlags = 0x2L;
        }
        includedTopBar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's pending work counts as pending here too.
        if (includedTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedTopBar((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedTopBar(ViewGeneralTopBarBinding IncludedTopBar, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no view owned here depends on a
            // particular bit.
            mDirtyFlags = 0;
        }
        // The included top bar is brought up to date on each pass.
        includedTopBar.executePendingBindings();
    }
}
