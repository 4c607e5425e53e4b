/*
 * Tracks paging for the appointment list. isFirstPage starts true and isLoadingMore starts false,
 * and the list and refresh signals go out through LiveData. No method here changes them.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.AppointmentRepository
import com.peltator.cuckoo.network.model.ApptGeneralData
import javax.inject.Inject

class ApptListFragmentViewModel @Inject constructor(
  val apptRepository: AppointmentRepository,
) : LoadingViewModel() {

  var isLoadingMore = false
  val apptListLiveData = MutableLiveData<ArrayList<ApptGeneralData>>()
  val refreshLiveData = MutableLiveData<Boolean>()

  var isFirstPage = true
}
