/*
 * Binds a screen made of a root linear layout, an included general top bar and a recycler view. It
 * has no variables of its own, so its job is to pass rebinding, pending-binding checks and the
 * lifecycle owner on to the included toolbar binding. The constructor maps the views once, links
 * the toolbar back to this binding and schedules a full rebind; executeBindings clears the flags
 * and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltator.cuckoo.R;

public final class CardListBindingImpl extends ListWithToolbarBindingBase {

    /**
     * Three mapped slots, as filled in the static block: 0 is the root layout, 1 the included
     * toolbar binding and 2 the recycler view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bit 0: included toolbar changed, bit 1: full rebind requested
    public long dirtyFlags;

    public CardListBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once, before the base constructor runs
    private CardListBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2], (ViewGeneralTopBarBinding) bindings[1]);
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit (2).
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Links the toolbar to this binding so its rebind requests go through this one.
            toolbar.mContainingBinding = this;
        }
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // No views of its own are bound here; only the toolbar's pending work runs.
        this.toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        boolean changed = false;
        // Local field 0 is the toolbar; only field id 0 sets bit 0 and returns true, and every
        // other pair returns false.
        if (localFieldId != 0) {
            return false;
        }
        final ViewGeneralTopBarBinding generalTopBarBinding = (ViewGeneralTopBarBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observers in the included toolbar use the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        INCLUDES.setIncludes(0, new String[] { "view_general_top_bar" }, new int[] { 0x1 }, new int[] { R.layout.view_general_top_bar });
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.card_list_content_rv, 2);
    }
}
