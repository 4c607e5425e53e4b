/*
 * Holds the cart confirmation state and loads the user's address list through UserRepository.
 * loadAddresses drops the current selection and raises isLoading. On a result it replaces
 * addresses and canAddNewAddress and then sets isSuccess, so an observer of isSuccess reads the
 * new list. Every outcome lowers isLoading, and only an informational message shows a toast.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.UserRepository
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.AddressMainData
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import com.peltator.cuckoo.network.modelresponse.AddressListResponse
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import javax.inject.Inject

public class MyCartConfirmActivityViewModel @Inject constructor(
    public val repository: UserRepository,
    public val cartRepository: OrderRewardsRepository
) : LoadingViewModel() {
    public var selectedAddress: AddressMainData? = null
    public var showAllCartItems: Boolean = false
    public val redeemSucceeded: MutableLiveData<Boolean> = MutableLiveData()
    public var rewardsCartItems: ArrayList<RewardsCartSubItem> = arrayListOf()
    public var addresses: ArrayList<AddressMainData> = arrayListOf()
    public var canAddNewAddress: Boolean = true

    public var isFromCartList: Boolean = true
    public var ekycMessage: String = ""
    public var ekycUrl: String = ""

    public fun loadAddresses() {
        isLoading.value = true
        // Cleared before the request so that a selection from an earlier list is not kept against
        // the new one.
        selectedAddress = null
        repository.getAddressList(object: ResponseListener<Any>{
            override fun onResult(modelClass: Any) {
                val `val` = modelClass as BaseDataResponse<*>
                // The response is a BaseDataResponse wrapper whose resultset holds the
                // AddressListResponse; both fields below come from that same object.
                addresses = (`val`.resultset as AddressListResponse).addressList
                canAddNewAddress = (`val`.resultset as AddressListResponse).isAllowToAddNewAddress
                isLoading.value = false
                isSuccess.value = true
            }

            override fun showMessage(msg: String) {
                isLoading.value = false
                ResponseListener.ToastHelperGeneric.showInfoToast(msg)
            }

            override fun showError(msg: String) {
                isLoading.value = false
            }

        })
    }
}
