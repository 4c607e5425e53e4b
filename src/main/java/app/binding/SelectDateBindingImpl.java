/*
 * Binds the date picker layout, which contains an included calendar legend inside an inner linear
 * layout. With no variables to bind, it forwards rebinding, pending checks and the lifecycle owner
 * to the legend binding. The constructor maps eight slots once and links the legend back to this
 * binding. invalidateAll marks this binding and the legend for a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;
import com.peltator.cuckoo.R;


public final class SelectDateBindingImpl extends SelectDateBinding {

    /**
     * The legend is included under slot 1, the inner linear layout, not under the root.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Kept in this class rather than the base, so only this implementation forwards calls to it.
     */
    public final LegendBinding legend;
    public long dirtyFlags;

    public SelectDateBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots: 0 root, 1 inner layout, 2 legend binding, 3 to 7 found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once, before the base constructor runs
    private SelectDateBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 3 is cancel, 7 the calendar, 5 the display, 6 next and 4 previous.
        super(bindingComponent, view,
                (MaterialTextView) bindings[3],
                (CalendarView) bindings[7],
                (MaterialTextView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        this.legend = (LegendBinding) bindings[2];
        if (this.legend != null) {
            // Routes the legend's rebind requests through this binding.
            this.legend.mContainingBinding = this;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nothing of its own is bound; only the legend's pending work runs.
        this.legend.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The legend is asked directly, since onFieldChange never records its changes in this
        // binding's flags.
        if (this.legend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag here and means a full rebind.
            this.dirtyFlags = 1L;
        }
        // The legend is invalidated too, so its own views are rebound.
        this.legend.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.legend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        return false;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Include spec for slot 1: layout name, the legend's slot 2 and its layout resource.
        SelectDateBindingImpl.INCLUDES.setIncludes(1, new String[] { "view_calendar_legend" }, new int[] { 2 }, new int[] { R.layout.view_calendar_legend });
        SelectDateBindingImpl.VIEWS_WITH_IDS.put(R.id.select_date_cancel_mtv, 3);
        SelectDateBindingImpl.VIEWS_WITH_IDS.put(R.id.select_date_previous_img, 4);
        SelectDateBindingImpl.VIEWS_WITH_IDS.put(R.id.select_date_display_mtv, 5);
        SelectDateBindingImpl.VIEWS_WITH_IDS.put(R.id.select_date_next_img, 6);
        SelectDateBindingImpl.VIEWS_WITH_IDS.put(R.id.select_date_content_cv, 7);
    }
}
