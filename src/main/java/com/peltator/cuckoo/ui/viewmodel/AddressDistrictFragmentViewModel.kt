package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import javax.inject.Inject

/**
 * Holds postcode and area lists only. No request is made here, so callers must post both lists.
 */
class AddressDistrictFragmentViewModel @Inject constructor(
  val addressRepository: MainRepository,
) : LoadingViewModel() {

  val postcodeLiveData = s_2<ArrayList<AddressPostcodeData>>()
  val areaLiveData = s_2<ArrayList<AddressAreaData>>()

}
