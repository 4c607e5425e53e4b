/*
 * Adapts rewards-banner list responses to a ResponseListener. The result hook forwards only the
 * resultset, errors go to showError and onCsRequired text goes to showMessage.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class RewardsBannerRequest(val callback: ResponseListener<ArrayList<RewardsBanner>>, val service: OrderRewardsRepository, val query : String, userRepository: UserRepository) : ResponseCallback<BaseDataResponse<ArrayList<RewardsBanner>>, BaseErrorResponse>(userRepository){
    override fun onRetry() {
        // A retry calls getRewardsBanners on the OrderRewardsRepository again with the same
        // listener and query.
        service.getRewardsBanners(callback, query)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsBanner>>) {
        callback.onResult(responseData.resultset)
    }
}
