package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.AddressMainData
import javax.inject.Inject

class AddressBookActivityViewModel @Inject constructor(
    val profileRepository: UserRepository,
) : LoadingViewModel() {

  /**
   * Starts true. This class never changes it, so the screen owns clearing it.
   */
  var isFirstLoad = true

  val messageLiveData: s_2<String> = s_2<String>()
  var addressList = ArrayList<AddressMainData>()

}
