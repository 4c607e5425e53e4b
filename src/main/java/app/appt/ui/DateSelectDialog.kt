package app.appt.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SelectDateBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.BaseDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.ui.activity.appt.AddApptActivity
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import t8.m0_2

class DateSelectDialog(
    context: AddApptActivity,
    private val daySlotList: ArrayList<AddApptDaySlotData>,
    listener: AddApptActivity.DateSelectedListener
) : BaseDialog(context) {

    /**
     * Only the DateSelectionCallback side of the listener is used.
     */
    private val callback: DateSelectionCallback = listener

    private val binding: SelectDateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_select_date,
        null,
        false
    )

    /**
     * MMM yields the abbreviated month name in the default locale.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

    private val monthList = arrayListOf<YearMonth>()
    private var currentMonthPosition: Int = 0

    /**
     * Taps on unavailable days are ignored; an available day closes the dialog before the date is
     * reported.
     */
    val dayClickListener: (i6.a_2) -> Unit = { day ->
        if (isDayAvailable(day)) {
            dismiss()

            val displayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            val dataTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val dataApptFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

            val displayDate = displayFormatter.format(day.c)
            val dataDateForTime = dataTimeFormatter.format(day.c)
            val dataDateForAppt = dataApptFormatter.format(day.c)

            callback.onDateSelected(displayDate, dataDateForTime, dataDateForAppt)
        }
    }

    init {
        setContentView(binding.root)
        // Back and outside touches are ignored, so the dialog closes only via cancel or a day
        // pick.
        setCancelable(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(R.color.black_40)

        with(binding) {
            selectDateCancelMtv.setOnClickWithDebounce {
                dismiss()
            }

            selectDatePreviousImg.setOnClickWithDebounce {
                // The position is kept within monthList, so the arrows never scroll past the
                // current and next month.
                if (currentMonthPosition > 0) {
                    currentMonthPosition--
                    selectDateContentCv.q0(monthList[currentMonthPosition])
                }
            }

            selectDateNextImg.setOnClickWithDebounce {
                if (currentMonthPosition < monthList.size - 1) {
                    currentMonthPosition++
                    selectDateContentCv.q0(monthList[currentMonthPosition])
                }
            }

            // Set up the calendar range
            val month: YearMonth = YearMonth.now()

            // The range is the current month and the next, so monthList always holds exactly two
            // entries.
            monthList.add(month)
            monthList.add(month.plusMonths(1))

            // Cancel any running setup, store the new range and rebuild the months in the background
            val startMonth = monthList[0]
            val endMonth = monthList[monthList.size - 1]
            val firstDayOfWeek = DayOfWeek.SUNDAY
            selectDateContentCv.f1?.G(null)
            selectDateContentCv.Z0 = startMonth
            selectDateContentCv.a1 = endMonth
            selectDateContentCv.b1 = firstDayOfWeek
            selectDateContentCv.f1 = f3.a_2.H(
                m0_2.c,
                null,
                h6.b_2(selectDateContentCv, startMonth, endMonth, firstDayOfWeek, null, null),
                3
            )

            selectDateContentCv.setItemAnimator(null)
            selectDateContentCv.setDayBinder(DayBinder(dialog = this@DateSelectDialog, activity = context))
            // The header shows the MMM month name followed by the year.
            selectDateContentCv.setMonthScrollListener { calendarMonth: i6.b_2 ->
                val yearString = calendarMonth.c.year.toString()
                val monthTitle = "${monthFormatter.format(calendarMonth.c)} $yearString"

                dateDisplay.text = monthTitle
            }
        }
    }

    /**
     * Matches on month and day of month only, ignoring the year; a day with no slot counts as
     * unavailable.
     */
    fun isDayAvailable(day: i6.a_2): Boolean {
        val matchedSlot = daySlotList.firstOrNull {
            day.c.monthValue == it.localDateTimeData.monthValue &&
                    day.c.dayOfMonth == it.localDateTimeData.dayOfMonth
        }
        return matchedSlot?.isAvailable ?: false
    }
}
