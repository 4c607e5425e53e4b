/*
 * Holds the address being edited and the state, postcode and area lists for it, and sends one
 * update or delete request through profileRepository. submitAddress builds its parameters from
 * address, so the screen must fill address before calling it. The reply text goes to responseText,
 * and each of the three callbacks clears isLoading.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import app.network.callbacks.UserRepository
import app.ui.dialog.LinkUtils
import com.peltator.cuckoo.network.model.AddressAreaData
import com.peltator.cuckoo.network.model.AddressPostcodeData
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.network.model.AddressSubData
import javax.inject.Inject

class AddAddressActivityViewModel @Inject constructor(
  val addressRepository: MainRepository,
  val profileRepository: UserRepository,
) : LoadingViewModel() {

  val responseText: MutableLiveData<String> = MutableLiveData<String>()
  val statusText: MutableLiveData<String> = MutableLiveData<String>()

  var stateList:ArrayList<AddressStateData> = ArrayList<AddressStateData>()
  var postcodeList:ArrayList<AddressPostcodeData> = ArrayList<AddressPostcodeData>()
  var areaList:ArrayList<AddressAreaData> = ArrayList<AddressAreaData>()

  var selectedAreaName:String = ""

  /**
   * Starts with id 0, empty strings and false; submitAddress sends whatever this holds at call
   * time.
   */
  var address = AddressSubData(0, "", "", "", "", "", "", "", "",
    "", "", "", false, "", "", "")

  fun submitAddress(isDelete:Boolean){
    val params = LinkUtils.buildAddressParams(address)
    // id and action are set after the map is built, so they replace any id or action key the
    // builder added.
    params["id"] = address.id
    // isDelete true sends DELETE and false sends UPDATE; both send the same address fields.
    params["action"] = if(isDelete) "DELETE" else "UPDATE"
    isLoading.value = true
    profileRepository.postParams(params, object : ResponseListener<String> {
      override fun onResult(result: String) {
        isLoading.value = false
        responseText.value = result
      }
      override fun showMessage(message: String) {
        isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
      }
      override fun showError(message: String) {
        isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
      }
    })
  }
}
