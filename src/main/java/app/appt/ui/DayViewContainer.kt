package app.appt.ui

import android.view.View
import app.binding.CalendarDayBindingBase
import com.google.android.material.textview.MaterialTextView
import com.lanvafen.core.extension.setOnClickWithDebounce

class DayViewContainer(
    dayOnClicked: (i6.a_2) -> (Unit),
    view: View
) : j6.j_2(view) {

    val onDayClicked = dayOnClicked

    val dayText: MaterialTextView

    init {
        val binding = CalendarDayBindingBase.bind(view)
        dayText = binding.calendarDayMtv
        view.setOnClickWithDebounce {
            // Clicks are forwarded only when d equals 2, the same check DayBinder uses before
            // drawing the text.
            if (day.d == 2) {
                onDayClicked(day)
            }
        }
    }

    lateinit var day: i6.a_2
}
