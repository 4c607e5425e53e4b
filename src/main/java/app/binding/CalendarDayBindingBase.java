/*
 * Base binding for a calendar day cell. It holds its one text view and observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CalendarDayBindingBase extends ViewDataBinding {

    public static final int NO_ID;
    public final MaterialTextView dayView;

    static {
        NO_ID = 0;
    }

    public CalendarDayBindingBase(Object _bindingComponent, View _root, MaterialTextView dayView) {
        super(_bindingComponent, _root, 0);
        this.dayView = dayView;
    }
}
