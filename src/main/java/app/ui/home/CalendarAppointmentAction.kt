/*
 * Opens the order's ICS appointment link as a web page when invoked, using the host sheet's order
 * details activity and a string resource as the title.
 */
package app.ui.home

import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.OrderDetailMainData

internal class CalendarAppointmentAction(
    private val host: OrderExtraOptionsSheet,
    private val mainData: OrderDetailMainData,
) : Function0<Unit> {
    override fun invoke() {
        val activity = host.requireOrderDetailsActivity()
        activity.openWebPage(
            activity.getString(R.string.order_details_ics_appt),
            mainData.externalUrlIcsAppointment,
        )
    }
}
