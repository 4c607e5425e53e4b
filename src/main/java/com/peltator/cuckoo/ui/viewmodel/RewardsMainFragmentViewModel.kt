/*
 * Loads the reward banners for the selected reward category. loadRewards looks up the category id
 * at selectedCategoryPosition in rewardsCategoryList, so that list must be filled first. On a
 * result it replaces rewardsBannerList and then sets hasRewards; on an error it fills
 * rewardsErrorMessage instead.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.model.RewardsCategory
import javax.inject.Inject

public class RewardsMainFragmentViewModel @Inject constructor(
    public val rewardsRepository: OrderRewardsRepository
) : LoadingViewModel() {

    /* ---------- STATE ---------- */

    public var selectedCategoryPosition: Int = 0

    public val hasRewards: MutableLiveData<Boolean> =
        MutableLiveData()

    public val rewardsErrorMessage: MutableLiveData<String> =
        MutableLiveData()

    /* ---------- DATA ---------- */

    public var rewardsCategoryList: ArrayList<RewardsCategory> = arrayListOf()
    public var rewardsBannerList: ArrayList<RewardsBanner> = arrayListOf()

    public fun loadRewards() {
        // Guards the index lookup. With an empty category list and position 0, 0 >= 0 holds, so
        // the method only clears isLoading and sends no request.
        if(selectedCategoryPosition >= rewardsCategoryList.size) {
            isLoading.value = false
            return
        }

        isLoading.value = true
        // For example, with three categories and position 1, the id of the second category is
        // sent.
        val rewardsCategory = rewardsCategoryList[selectedCategoryPosition].id
        rewardsRepository.getRewardsBanners(
            object : ResponseListener<Any> {
                override fun onResult(modelClass: Any) {
                    @Suppress("UNCHECKED_CAST")
                    rewardsBannerList = modelClass as ArrayList<RewardsBanner>
                    isLoading.value = false
                    hasRewards.value = true
                }

                override fun showMessage(msg: String) {
                    isLoading.value = false
                    // Set to empty because this message goes to a toast; showError puts its text
                    // here.
                    rewardsErrorMessage.value = ""
                    ResponseListener.ToastHelperGeneric.showInfoToast(msg)
                }

                override fun showError(msg: String) {
                    isLoading.value = false
                    rewardsErrorMessage.value = msg
                }
            },
            rewardsCategory
        )
    }
}
