/*
 * Holds one calendar day cell's text view and forwards debounced taps on current-month days to the
 * supplied callback.
 */
package app.appt.ui

import android.view.View
import app.binding.CalendarDayBindingBase
import androidx.databinding.DataBindingUtil
import com.google.android.material.textview.MaterialTextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.lanvafen.core.extension.setOnClickWithDebounce

class DayViewContainer(
    dayOnClicked: (CalendarDay) -> (Unit),
    view: View
) : ViewContainer(view) {

    val onDayClicked = dayOnClicked

    val dayText: MaterialTextView

    init {
        val binding = DataBindingUtil.bind<CalendarDayBindingBase>(view)
        dayText = binding.dayView
        view.setOnClickWithDebounce {
            // day is lateinit and is set by DayBinder.bind. A tap before the first bind would
            // throw because it is not yet initialized.
            if (day.owner == DayOwner.THIS_MONTH) {
                onDayClicked(day)
            }
        }
    }

    lateinit var day: CalendarDay
}
