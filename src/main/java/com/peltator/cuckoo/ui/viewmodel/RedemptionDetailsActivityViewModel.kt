/*
 * Holds the rewards repository, a redemption id that starts empty, and LiveData for the
 * redemption's details and a redeem state; no request is made here.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsRedeemDetailsData
import javax.inject.Inject

public class RedemptionDetailsActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public val redemptionDetails: MutableLiveData<RewardsRedeemDetailsData> =
        MutableLiveData()

    public val redeemState: MutableLiveData<Boolean> =
        MutableLiveData()

    public var redemptionId: String = ""
}
