/*
 * Keeps the cancel reasons, the chosen reason's id and name, and the appointment id, and publishes
 * the cancel outcome through cancelSuccessLiveData. It declares no methods, and the string fields
 * start empty until set from outside.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.ApptCancelReasonData
import javax.inject.Inject

class ApptCancelReasonActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  val cancelSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
  var reasonList = ArrayList<ApptCancelReasonData>()
  var selectedReasonId: String = ""
  var selectedReasonName: String = ""
  var apptId: String = ""
}
