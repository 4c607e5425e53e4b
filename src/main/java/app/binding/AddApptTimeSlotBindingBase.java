/*
 * Base data binding for a time-slot row. It exposes the row's container and title views and a
 * time-slot variable; a concrete subclass must supply the setter for that variable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.AddApptTimeSlotData;

public abstract class AddApptTimeSlotBindingBase extends ViewDataBinding {

    public AddApptTimeSlotData timeSlot;
    public final LinearLayout container;
    public final MaterialTextView titleView;

    public AddApptTimeSlotBindingBase(Object _bindingComponent, View _root, LinearLayout container, MaterialTextView titleView) {
        // The 0 means the binding has no observable local fields, so a subclass has no slots to
        // register.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setTimeSlot(AddApptTimeSlotData timeSlot);
}
