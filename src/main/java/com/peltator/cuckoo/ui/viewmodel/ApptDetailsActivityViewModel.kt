package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.ApptDetailData
import javax.inject.Inject

class ApptDetailsActivityViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  val cancelResultLiveData: s_2<Boolean> = s_2<Boolean>()
  val apptDetailLiveData = s_2<ApptDetailData>()
  /**
   * Starts empty. This class never assigns it, so the screen must set it before any lookup.
   */
  var apptId: String = ""

}
