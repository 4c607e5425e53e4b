/*
 * Starts a fetch of notification page 0, sets isFetching to true, and passes this model to
 * MainInboxListCallback for the result.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import app.ui.callback.MainInboxListCallback
import com.peltator.cuckoo.network.model.NotificationData
import javax.inject.Inject

class MainInboxFragmentViewModel @Inject constructor(
  val inboxRepository: UserRepository,
) : LoadingViewModel() {

  var isFetching = false
  val notificationsLiveData = MutableLiveData<ArrayList<NotificationData>>()
  val loadingLiveData = MutableLiveData<Boolean>()

  fun loadNotifications() {
    isFetching = true
    loadingLiveData.value = true
    inboxRepository.getNotifications(0, MainInboxListCallback(this))
    // This runs as soon as getNotifications returns, so loadingLiveData is true only while that
    // call runs.
    loadingLiveData.value = false
  }
}
