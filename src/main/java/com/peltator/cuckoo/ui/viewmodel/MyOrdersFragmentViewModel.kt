/*
 * Fetches one page of orders for the current orderStatus filter and publishes it through the
 * orders LiveData. Each of the three callback outcomes resets isLoadingMore and posts a list,
 * which is empty on failure, so observers get a value for every answered request.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.OrderData
import javax.inject.Inject

public class MyOrdersFragmentViewModel @Inject constructor(
    public val ordersRepository: OrderRewardsRepository
) : LoadingViewModel() {

    public val orders: MutableLiveData<ArrayList<OrderData>> =
        MutableLiveData()

    public val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()

    public var orderStatus: String = ""

    public var isLoadingMore: Boolean = false
    public var ordersErrorMessage: String = ""

    /**
     * Reads orderStatus at call time, so it must be set before calling; page is passed through
     * unchanged.
     */
    public fun fetchOrders(page: Int) {
        ordersRepository.getOrders(
            orderStatus,
            page,
            object : ResponseListener<Any> {
                override fun onResult(modelClass: Any) {
                    isLoadingMore = false
                    @Suppress("UNCHECKED_CAST")
                    orders.value = modelClass as ArrayList<OrderData>
                }

                override fun showMessage(msg: String) {
                    isLoadingMore = false
                    // Cleared here because the message is shown as a toast; showError instead
                    // keeps its text in ordersErrorMessage.
                    ordersErrorMessage = ""
                    orders.value = ArrayList()
                    ResponseListener.ToastHelperGeneric.showInfoToast(msg)
                }

                override fun showError(msg: String) {
                    isLoadingMore = false
                    ordersErrorMessage = msg
                    orders.value = ArrayList()
                }
            }
        )
    }
}
