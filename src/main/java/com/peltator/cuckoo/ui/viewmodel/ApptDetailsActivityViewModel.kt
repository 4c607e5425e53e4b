/*
 * Holds the appointment id and publishes its details and the cancel result through two LiveData
 * fields. It declares no methods, so callers set apptId and post the results.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.ApptDetailData
import javax.inject.Inject

class ApptDetailsActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  val cancelResultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  val apptDetailLiveData = MutableLiveData<ApptDetailData>()
  var apptId: String = ""

}
