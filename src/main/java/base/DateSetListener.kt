package base

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.datetime.defaultLocale
import com.peltator.cuckoo.ui.activity.settings.EditProfileActivity
import java.util.Calendar
import java.util.TimeZone

/**
 * The edit-profile date of birth picker: the picked date is shown as dd-MM-yyyy in the date field,
 * from where the save button sends it.
 */
class DateSetListener(val activity: EditProfileActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val date = DateTimeUtil.formatDate(calendar.time, "dd-MM-yyyy", TimeZone.getDefault().id, defaultLocale)
        activity.binding.dobText.text = date ?: ""
    }
}
