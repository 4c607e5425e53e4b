/*
 * Loads the detail of one order item by orderId, calling getOrderItemDetail when isReturn is true
 * and getOrderInnerDetail otherwise. Both requests share one callback, which casts the response to
 * OrderInnerDetailData, posts it to orderInnerDetail and lowers isLoading in each outcome.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import javax.inject.Inject

public class OrderInnerDetailsActivityViewModel @Inject constructor(
    public val orderRepository: OrderRewardsRepository
) : LoadingViewModel() {
    public val orderInnerDetail: MutableLiveData<OrderInnerDetailData> = MutableLiveData()
    public var orderId: String = ""
    public var isReturn: Boolean = false

    /**
     * Built once and reused by both requests, so its cast has to hold for either response.
     */
    private val callback = object : ResponseListener<Any> {
        override fun onResult(response: Any) {
            val data = response as OrderInnerDetailData

            isLoading.value = false
            orderInnerDetail.value = data
        }

        override fun showMessage(msg: String) {
            isLoading.value = false
            ResponseListener.ToastHelperGeneric.showInfoToast(msg)
        }

        override fun showError(msg: String) {
            isLoading.value = false
            ResponseListener.ToastHelperGeneric.showErrorToast(msg)
        }
    }

    public fun fetchDetails() {
        // Raised before the request is sent, and each callback branch lowers it again.
        isLoading.value = true
        if (isReturn) {
            orderRepository.getOrderItemDetail(callback, orderId)
        } else {
            orderRepository.getOrderInnerDetail(callback, orderId)
        }
    }
}
