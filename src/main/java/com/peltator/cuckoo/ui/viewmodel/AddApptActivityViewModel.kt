/*
 * Holds the state of the appointment screen: the edit flag, the chosen date, time and slot, the
 * picked service ids, the day and time slot lists, and the detail card published through
 * apptDetailCardLiveData. No method here changes these fields, so callers read and write them
 * directly.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.AddApptDaySlotData
import com.peltator.cuckoo.network.model.AddApptTimeSlotData
import com.peltator.cuckoo.network.model.ApptDetailCardData
import com.peltator.cuckoo.network.modelresponse.AddApptDetailResponse
import javax.inject.Inject

class AddApptActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  var isEditing = false
  var apptDetailResponse: AddApptDetailResponse? = null
  var selectedDate: String? = null
  var selectedTime: String? = null
  var selectedTimeSlot: AddApptTimeSlotData? = null
  val apptDetailCardLiveData: MutableLiveData<ApptDetailCardData?> = MutableLiveData<ApptDetailCardData?>()
  var apptId:String = ""

  var selectedServiceIds = ArrayList<String>()
  var daySlots = ArrayList<AddApptDaySlotData>()
  var timeSlots = ArrayList<AddApptTimeSlotData>()

}
