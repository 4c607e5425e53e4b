/*
 * Binds the address-book screen layout and embeds the included top bar binding as a child. The
 * constructor maps seven views and hands them to RailSectionBinding. This class binds no variables
 * of its own, so each rebind only clears its dirty bits and passes the pending work to the top
 * bar. Invalidation, pending checks and the lifecycle owner are all passed down to the top bar, so
 * both bindings refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.recyclerview.NestedRecyclerView;
import com.peltator.cuckoo.R;

public final class AddressBookBindingImpl extends RailSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes view_general_top_bar, and that binding lands in slot 1; the
        // size 7 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[] {"view_general_top_bar"},
                new int[] {1},
                new int[] {R.layout.view_general_top_bar});
        // Maps view ids to binding slots 2 to 6, which mapBindings uses to find those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_book_content_rv, 2);
        sViewsWithIds.put(R.id.address_book_empty_ll, 3);
        sViewsWithIds.put(R.id.address_book_empty_msg_mtv, 4);
        sViewsWithIds.put(R.id.address_book_add_mb, 5);
        sViewsWithIds.put(R.id.address_book_full_mb, 6);
    }
    /**
     * Bitmask of pending work guarded by this monitor: 0x1 comes from a top bar field change, 0x2
     * from invalidateAll.
     */
    public long mDirtyFlags;

    public AddressBookBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }
    private AddressBookBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((MaterialButton) bindings[5]),
                ((NestedRecyclerView) bindings[2]),
                ((LinearLayout) bindings[3]),
                ((MaterialTextView) bindings[4]),
                ((MaterialButton) bindings[6]),
                (ViewGeneralTopBarBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the top bar as contained in this binding, so its rebind requests go through
        // this binding instead of being scheduled separately.
        setContainedBinding(this.topBar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Binds the included bar in the same pass, since this layout applies nothing itself.
        this.topBar.executePendingBindings();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated as well, so a full refresh also reaches the included layout.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, so a clean parent with a dirty top bar
        // still reports true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included top bar
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 from local field 0 sets bit 0x1 and returns true, which makes the
        // framework schedule a rebind; every other change returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }
}
