/*
 * Base binding for a date picker: a cancel text, a calendar view, a date display text and next and
 * previous image buttons.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

public abstract class SelectDateBinding extends ViewDataBinding {
    public final MaterialTextView cancelButton;
    public final CalendarView calendarView;
    public final MaterialTextView dateDisplay;
    public final ImageView nextButton;
    public final ImageView previousButton;
    /**
     * The views are stored in parameter order; subclasses must pass cancel, calendar, display,
     * next and previous in this order.
     */
    public SelectDateBinding(final Object bindingComponent, final View view, final MaterialTextView materialTextView, final CalendarView calendarView, final MaterialTextView materialTextView2, final ImageView imageView, final ImageView imageView2) {
        // Zero observed local fields; the legend include is held by the implementation.
        super(bindingComponent, view, 0);
        this.cancelButton = materialTextView;
        this.calendarView = calendarView;
        this.dateDisplay = materialTextView2;
        this.nextButton = imageView;
        this.previousButton = imageView2;
    }
}
