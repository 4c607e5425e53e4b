/*
 * Holds the order repository and a LiveData list of order categories; this class sends no request
 * itself, so orderCategories is filled and observed from outside.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.OrderCategory
import app.cuckoo.inject.LoadingViewModel
import javax.inject.Inject

public class MyOrdersActivityViewModel @Inject constructor(
    public val ordersRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public var orderCategories: MutableLiveData<ArrayList<OrderCategory>> =
        MutableLiveData()
}
