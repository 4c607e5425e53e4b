/*
 * Publishes postcode and area lists through two LiveData fields. It declares no methods, so the
 * code that queries addressRepository must set postcodeLiveData and areaLiveData itself.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import javax.inject.Inject

class AddressDistrictFragmentViewModel @Inject constructor(
  val addressRepository: MainRepository,
) : LoadingViewModel() {

  val postcodeLiveData = MutableLiveData<ArrayList<AddressPostcodeData>>()
  val areaLiveData = MutableLiveData<ArrayList<AddressAreaData>>()

}
