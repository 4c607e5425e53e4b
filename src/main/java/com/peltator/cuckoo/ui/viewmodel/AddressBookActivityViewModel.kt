package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import com.peltator.cuckoo.network.model.AddressMainData
import javax.inject.Inject

class AddressBookActivityViewModel @Inject constructor(
    val profileRepository: UserRepository,
) : LoadingViewModel() {

  /**
   * Starts true. This class never changes it; the address list response sets it.
   */
  var canAddNewAddress = true

  val messageLiveData: MutableLiveData<String> = MutableLiveData<String>()
  var addressList = ArrayList<AddressMainData>()

}
