/*
 * Keeps the appointment id, which starts empty, and publishes its details through
 * apptDetailLiveData. The class declares no methods, so both are set from outside.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.ApptDetailNotAvailableData
import javax.inject.Inject

class ApptNotAvailableDetailsActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  val apptDetailLiveData = MutableLiveData<ApptDetailNotAvailableData>()
  var apptId = ""
}
