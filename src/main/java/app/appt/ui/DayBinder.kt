/*
 * Binds each calendar day cell for DateSelectDialog. It creates a DayViewContainer wired to the
 * dialog's dayClickListener. On bind, it shows the day number in the accent color when
 * isDayAvailable holds and in gray otherwise.
 */
package app.appt.ui

import android.content.Context
import android.view.View
import com.lanvafen.core.context.loadColor
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.appt.AddApptActivity

class DayBinder(
    private val dialog: DateSelectDialog,
    activity: AddApptActivity
) : com.kizitonwose.calendarview.ui.DayBinder<DayViewContainer> {

    private val context: Context = activity

    override fun create(view: View): DayViewContainer {
        return DayViewContainer(
            dialog.dayClickListener,
            view
        )
    }

    override fun bind(container: DayViewContainer, day: CalendarDay) {
        // The container's click handler reads this field. Views are recycled across days, so it
        // must be set again on every bind.
        container.day = day
        if (day.owner == DayOwner.THIS_MONTH) {
            val dayTextView = container.dayText
            dayTextView.text = day.date.dayOfMonth.toString()
            dayTextView.background = null

            if (dialog.isDayAvailable(day)) {
                dayTextView.setTextColor(
                    context.loadColor(R.color.cuckcoo_500)
                )
            } else {
                dayTextView.setTextColor(
                    context.loadColor(com.lanvafen.core.R.color.gray_400)
                )
            }
        } else {
            // Days belonging to neighbouring months are blanked, which matches the container
            // ignoring taps on them.
            container.dayText.text = ""
            container.dayText.background = null
        }
    }
}
