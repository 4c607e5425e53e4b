/*
 * Holds the order repository, three order identifiers that all start empty, and a LiveData for the
 * order detail; this class makes no request itself.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.OrderDetailMainData
import javax.inject.Inject

public class OrderDetailsActivityViewModel @Inject constructor(
    public val orderRepository: OrderRewardsRepository
) : LoadingViewModel() {

    public val orderDetail = MutableLiveData<OrderDetailMainData>()

    public var orderId: String = ""
    public var trackingId: String = ""
    public var orderType: String = ""
}
