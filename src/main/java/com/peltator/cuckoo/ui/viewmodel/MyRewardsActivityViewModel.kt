/*
 * Holds the rewards repository plus a cart quantity and a total points count, both starting at
 * zero.
 */
package com.peltator.cuckoo.ui.viewmodel

import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import javax.inject.Inject

public class MyRewardsActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    public var cartQuantity: Int = 0

    public var totalPoints: Int = 0
}
