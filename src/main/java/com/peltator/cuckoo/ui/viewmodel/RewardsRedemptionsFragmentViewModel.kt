/*
 * Loads one page of redeemed rewards, filtered by the selected category and status.
 * loadRedemptions reads the ids at selectedCategoryPosition and selectedStatusPosition, records
 * the page in pageNumber and posts the returned list to redemptions. Each outcome, the guard
 * included, posts a list that is empty when nothing loaded, and the callbacks reset isLoadingMore.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsCategory
import com.peltator.cuckoo.network.model.RewardsRedeemData
import com.peltator.cuckoo.network.model.RewardsStatusData
import javax.inject.Inject

public class RewardsRedemptionsFragmentViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public var selectedCategoryPosition: Int = 0

    public var selectedStatusPosition: Int = 0

    public var pageNumber: Int = 0

    public val redemptions: MutableLiveData<ArrayList<RewardsRedeemData>> =
        MutableLiveData()

    public val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()

    public var isLoadingMore: Boolean = false

    /* ---------- DATA ---------- */

    public var rewardsCategoryList: ArrayList<RewardsCategory> = arrayListOf()
    public var rewardsStatusList: ArrayList<RewardsStatusData> = arrayListOf()

    public fun loadRedemptions(page: Int) {

        // Both lists must be filled before loading. If either position is past the end of its
        // list, for example an empty status list with position 0, an empty list is posted and no
        // request is made.
        if (selectedCategoryPosition >= rewardsCategoryList.size ||
            selectedStatusPosition >= rewardsStatusList.size ) {
            redemptions.value = ArrayList()
            return
        }

        // Stored only after the guard passes, so a skipped load leaves the previous page number in
        // place.
        pageNumber = page

        val categoryId = rewardsCategoryList[selectedCategoryPosition].id
        val statusId   = rewardsStatusList[selectedStatusPosition].id

        rewardsRepository.getRedeemedRewards(
            categoryId,
            statusId,
            pageNumber,
            object : ResponseListener<Any> {
                override fun onResult(modelClass: Any) {
                    isLoadingMore = false
                    @Suppress("UNCHECKED_CAST")
                    redemptions.value = modelClass as ArrayList<RewardsRedeemData>
                }

                override fun showMessage(msg: String) {
                    isLoadingMore = false
                    // Cleared because the message is shown as a toast; showError stores its text
                    // in errorMessage.
                    errorMessage = ""
                    redemptions.value = ArrayList()
                    ResponseListener.ToastHelperGeneric.showInfoToast(msg)
                }

                override fun showError(msg: String) {
                    isLoadingMore = false
                    errorMessage = msg
                    redemptions.value = ArrayList()
                }
            }
        )
    }
}
