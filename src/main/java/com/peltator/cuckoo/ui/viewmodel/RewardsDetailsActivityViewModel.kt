package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsData
import javax.inject.Inject

/**
 * Details, selected quantity and available points are separate LiveData, so one can change
 * without re-posting the others; rewardsId starts empty.
 */
public class RewardsDetailsActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    public val rewardsDetails: MutableLiveData<RewardsData> =
        MutableLiveData()

    public val selectedQuantity: MutableLiveData<Int> =
        MutableLiveData()

    public val availablePoints: MutableLiveData<Int> =
        MutableLiveData()

    public var rewardsId: String = ""
}
