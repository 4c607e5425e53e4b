/*
 * Loads one page of reward items for the rail identified by railId and railName, and publishes it
 * through rewardsList. The callbacks reset isLoadingMore, and on a message or an error they post
 * an empty list, so an observer hears back from every answered request. loadRail itself does not
 * touch isLoading.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsData
import javax.inject.Inject

public class RewardsViewAllRailActivityViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public var railId: String = ""
    public var railName: String = ""
    public var railType: String = ""

    public val rewardsList: MutableLiveData<ArrayList<RewardsData>> =
        MutableLiveData()

    public val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()

    public var isLoadingMore: Boolean = false

    /* ---------- LOAD ---------- */

    public fun loadRail(page: Int) {

        // railId and railName are read at call time, so they must be set before loading; page goes
        // through unchanged.
        rewardsRepository.getRewardsItems(
            railId,
            railName,
            page,
            object : ResponseListener<Any> {

                override fun onResult(modelClass: Any) {
                    isLoadingMore = false
                    @Suppress("UNCHECKED_CAST")
                    rewardsList.value = modelClass as ArrayList<RewardsData>
                }

                // Unlike the error path, a message also shows a toast; neither path keeps the
                // text.
                override fun showMessage(msg: String) {
                    isLoadingMore = false
                    rewardsList.value = ArrayList()
                    ResponseListener.ToastHelperGeneric.showInfoToast(msg)
                }

                override fun showError(msg: String) {
                    isLoadingMore = false
                    rewardsList.value = ArrayList()
                }
            }
        )
    }
}
