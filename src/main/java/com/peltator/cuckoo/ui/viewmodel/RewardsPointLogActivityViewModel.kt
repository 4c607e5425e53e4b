/*
 * Holds the rewards repository, a LiveData list of point log entries, a LiveData loading state and
 * an isLoadingMore flag that starts false; this class loads nothing itself.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsPointLogData
import javax.inject.Inject

public class RewardsPointLogActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public val pointLogs: MutableLiveData<ArrayList<RewardsPointLogData>> =
        MutableLiveData()

    public val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()

    public var isLoadingMore: Boolean = false
}
