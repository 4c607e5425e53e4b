/*
 * Binds the calendar legend layout, which has only a root view and no variables. Its flags
 * therefore only track whether a rebind is pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;


public final class LegendBindingImpl extends LegendBinding {
    public long dirtyFlags;

    public LegendBindingImpl(final DataBindingComponent component, final View view) {
        // One slot, the root linear layout found by tag; there are no includes and no id map.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    // The views are mapped once, before the base constructor runs
    private LegendBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(view, component);
        // All bits stay set until invalidateAll reduces them to bit 0.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and stands for a full rebind.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        // No fields are observed, so no change is ever accepted.
        return false;
    }
}
