/*
 * Binds one appointment time slot row: a container layout and a title text that shows the slot's
 * display string. setTimeSlot stores the slot and sets bit 0. executeBindings then writes the
 * title whenever bit 0 or the full-rebind bit 1 is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.AddApptTimeSlotData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TimeSlotBindingImpl extends AddApptTimeSlotBindingBase {
    // Bit 0: time slot changed, bit 1: full rebind requested
    public long dirtyFlags;

    public TimeSlotBindingImpl(final DataBindingComponent component, final View view) {
        // Two slots found by tag, with no includes or ids: 0 the container, 1 the title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    // The views are mapped once, before the base constructor runs
    private TimeSlotBindingImpl(final DataBindingComponent component, final View view, final Object[] mapBindings) {
        super(component, view, (LinearLayout) mapBindings[0], (MaterialTextView) mapBindings[1]);
        // All bits stay set until invalidateAll reduces them to bit 1.
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AddApptTimeSlotData timeSlot = this.timeSlot;
        String displaySlot = null;
        // Mask 3 covers the time slot bit and the full-rebind bit.
        final long changed = dirtyFlags & 0x3L;
        // The getter runs only when a rebind is due and a slot is set; otherwise the text stays
        // null.
        if (changed != 0L && timeSlot != null) {
            displaySlot = timeSlot.getDisplaySlot();
        }
        // With a null slot the title is still written, with null; for example, setTimeSlot(null)
        // gives flags 1, 1 & 3 = 1, so the title is set to null.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.titleView, displaySlot);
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
            // Bit 1 marks a full rebind and replaces any pending bits.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setTimeSlot(final AddApptTimeSlotData timeSlot) {
        // Stored before the flag is set, so the rebind reads the new slot.
        this.timeSlot = timeSlot;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int localFieldId, final int fieldId) {
        // The slot is a plain variable, so no field changes are observed.
        return false;
    }
}
