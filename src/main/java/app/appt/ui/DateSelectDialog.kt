/*
 * Shows a full-screen, non-cancelable calendar dialog spanning the current and next month, in
 * which only days marked available in daySlotList can be picked. DayBinder colors each day through
 * isDayAvailable. DayViewContainer routes taps to dayClickListener, which dismisses the dialog and
 * passes the chosen date to the DateSelectionCallback as three strings. The previous and next
 * buttons step currentMonthPosition through monthList. The month scroll listener keeps the header
 * text in step with the visible month.
 */
package app.appt.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SelectDateBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.BaseDialog
import com.peltator.cuckoo.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.ui.activity.appt.AddApptActivity
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class DateSelectDialog(
    context: AddApptActivity,
    private val daySlotList: ArrayList<AddApptDaySlotData>,
    listener: DateSelectionCallback
) : BaseDialog(context) {

    private val callback: DateSelectionCallback = listener

    private val binding: SelectDateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_select_date,
        null,
        false
    )

    /**
     * Gives the abbreviated month name that the scroll listener joins with the year for the header
     * title.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

    /**
     * Ordered months the calendar spans. currentMonthPosition indexes into this list, and the
     * navigation buttons keep that index within bounds.
     */
    private val monthList = arrayListOf<YearMonth>()
    private var currentMonthPosition: Int = 0

    /**
     * Taps on unavailable days do nothing. For an available day, the date is passed as display
     * text (dd MMM yyyy), then a yyyy-MM-dd string, then a dd-MM-yyyy string, in that argument
     * order.
     */
    val dayClickListener: (CalendarDay) -> Unit = { day ->
        if (isDayAvailable(day)) {
            dismiss()

            val displayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            val dataTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val dataApptFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

            val displayDate = displayFormatter.format(day.date)
            val dataDateForTime = dataTimeFormatter.format(day.date)
            val dataDateForAppt = dataApptFormatter.format(day.date)

            callback.onDateSelected(displayDate, dataDateForTime, dataDateForAppt)
        }
    }

    init {
        setContentView(binding.root)
        // Back presses and outside taps do not close the dialog. Only the cancel button or picking
        // an available day does.
        setCancelable(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(R.color.black_40)

        with(binding) {
            cancelButton.setOnClickWithDebounce {
                dismiss()
            }

            previousButton.setOnClickWithDebounce {
                // These checks keep the index inside monthList, so with two months the position is
                // only ever 0 or 1.
                if (currentMonthPosition > 0) {
                    currentMonthPosition--
                    calendarView.scrollToMonth(monthList[currentMonthPosition])
                }
            }

            nextButton.setOnClickWithDebounce {
                if (currentMonthPosition < monthList.size - 1) {
                    currentMonthPosition++
                    calendarView.scrollToMonth(monthList[currentMonthPosition])
                }
            }

            // Set up the calendar range
            val month: YearMonth = YearMonth.now()

            // Only the current and next month are offered. Widening the range means adding entries
            // here, since monthList also bounds the buttons.
            monthList.add(month)
            monthList.add(month.plusMonths(1))

            // Cancel any running setup, store the new range and rebuild the months in the background
            val startMonth = monthList[0]
            val endMonth = monthList[monthList.size - 1]
            val firstDayOfWeek = DayOfWeek.SUNDAY
            calendarView.setupAsync(startMonth, endMonth, firstDayOfWeek)

            calendarView.setItemAnimator(null)
            calendarView.setDayBinder(DayBinder(dialog = this@DateSelectDialog, activity = context))
            // Runs whenever the visible month changes, for example after a button scroll or a
            // swipe, and rewrites the header title.
            calendarView.setMonthScrollListener { calendarMonth: CalendarMonth ->
                val yearString = calendarMonth.yearMonth.year.toString()
                val monthTitle = "${monthFormatter.format(calendarMonth.yearMonth)} $yearString"

                dateDisplay.text = monthTitle
            }
        }
    }

    /**
     * Matches slots by month and day of month only; the year is not compared. Returns the first
     * match's isAvailable, or false when no slot matches or the list is empty.
     */
    fun isDayAvailable(day: CalendarDay): Boolean {
        val matchedSlot = daySlotList.firstOrNull {
            day.date.monthValue == it.localDateTimeData.monthValue &&
                    day.date.dayOfMonth == it.localDateTimeData.dayOfMonth
        }
        return matchedSlot?.isAvailable ?: false
    }
}
