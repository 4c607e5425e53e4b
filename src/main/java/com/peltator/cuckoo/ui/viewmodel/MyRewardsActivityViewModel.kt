package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import javax.inject.Inject

public class MyRewardsActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /**
     * Both start at zero, and this class never changes them.
     */
    public var currentPage: Int = 0

    public var pageCount: Int = 0
}
