/*
 * Binds the general top bar layout. It maps the back image, the right image, the badge image, the
 * right button and the title by id into slots 1 to 5, passes them to ViewGeneralTopBarBinding and
 * tags the root. It binds no variables, so executeBindings only clears the single dirty bit. A
 * parent that includes a ViewGeneralTopBarBinding calls invalidateAll, hasPendingBindings and
 * executePendingBindings on it as part of its own cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

import ru.nikartm.support.ImageBadgeView;


public final class TopBarBindingImpl extends ViewGeneralTopBarBinding  {
    /**
     * Fixed slots for the five top-bar views used by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar_back_img, 1);
        sViewsWithIds.put(R.id.top_bar_right_img, 2);
        sViewsWithIds.put(R.id.top_bar_special_right_img, 3);
        sViewsWithIds.put(R.id.top_bar_right_mb, 4);
        sViewsWithIds.put(R.id.top_bar_title_mtv, 5);
    }

    public long mDirtyFlags = -1L;

    public TopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root at slot 0 plus five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private TopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 1, 2, 4, 3, 5. Slot 3 must be an ImageBadgeView and slot 4 a
        // MaterialButton, or the cast throws.
        super(bindingComponent, root, (ImageView)bindings[1], (ImageView)bindings[2], (MaterialButton)bindings[4], (ImageBadgeView)bindings[3], (MaterialTextView)bindings[5]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit value 1 is the only tracked state.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observables are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to apply, binding only resets the mask, so a parent asking
        // hasPendingBindings then gets false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

}
