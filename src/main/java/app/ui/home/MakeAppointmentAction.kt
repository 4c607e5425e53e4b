package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.appt.ApptServiceActivity

/**
 * "Make appointment" on an order's options sheet: opens the booking flow (ApptServiceActivity,
 * then AddApptActivity) for the appointment the order names.
 */
class MakeAppointmentAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {

    override fun invoke() {
        val activity = sheet.requireOrderDetailsActivity()
        val appointmentId = activity.viewModel.orderDetail.value?.appointmentId.orEmpty()
        Intent()
            .setClass(activity, ApptServiceActivity::class.java)
            .putExtras(Bundle().apply { putString("appt_details_id_extras", appointmentId) })
            .apply { activity.startActivity(this) }
    }
}
