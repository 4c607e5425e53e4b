/*
 * Callback that receives the appointment time slot data the user picked.
 */
package app.appt.ui

import com.peltator.cuckoo.network.model.AddApptTimeSlotData

interface TimeSlotCallback {

    fun onTimeSlotSelected(timeSlot: AddApptTimeSlotData)
}
