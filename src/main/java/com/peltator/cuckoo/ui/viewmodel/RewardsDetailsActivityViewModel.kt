package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsData
import javax.inject.Inject

/**
 * Details, balance and quantity are separate LiveData, so one can change without re-posting the
 * others; rewardsId starts empty.
 */
public class RewardsDetailsActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    public val rewardsDetails: MutableLiveData<RewardsData> =
        MutableLiveData()

    public val pointsBalance: MutableLiveData<Int> =
        MutableLiveData()

    public val quantity: MutableLiveData<Int> =
        MutableLiveData()

    public var rewardsId: String = ""
}
