package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import app.ui.callback.MainInboxListCallback
import com.peltator.cuckoo.network.model.NotificationData
import javax.inject.Inject

class MainInboxFragmentViewModel @Inject constructor(
  val inboxRepository: UserRepository,
) : LoadingViewModel() {

  var isFetching = false
  val notificationsLiveData = s_2<ArrayList<NotificationData>>()
  val loadingLiveData = s_2<Boolean>()

  /**
   * isFetching is set true here and never reset by this method. Clearing it is left to the list
   * callback.
   */
  fun loadNotifications() {
    isFetching = true
    loadingLiveData.i(true)
    inboxRepository.getNotifications(0, MainInboxListCallback(this))
    loadingLiveData.i(false)
  }
}
