/*
 * Holds the service search text, which starts empty, and the service list. It declares no methods
 * and only stores these values for the screen.
 */
package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.WkGeneralData
import javax.inject.Inject

class ApptServiceActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  var serviceQuery: String = ""
  var serviceList = ArrayList<WkGeneralData>()

}
