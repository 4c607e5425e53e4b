/*
 * Routes the ResponseCallback hooks for one redeem-details lookup to a ResponseListener, and
 * RewardsRedeemDetailsCallback holds an instance as its ApiCallback.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsRedeemDetailsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * The superclass gets userRepository, while retries use the separate OrderRewardsRepository
 * service.
 */
class RewardsRedeemDetailsCall(private val callback: ResponseListener<RewardsRedeemDetailsData>, private val service: OrderRewardsRepository, private val redeemId: String,
                               userRepository: UserRepository):
    ResponseCallback<BaseDataResponse<RewardsRedeemDetailsData>, BaseErrorResponse>(userRepository) {
    override fun onRetry() {
        // Retries through getRedeemDetails with the unchanged listener and redeemId.
        service.getRedeemDetails(callback,redeemId)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<RewardsRedeemDetailsData>) {
        // Hands only the resultset to the listener.
        callback.onResult(responseData.resultset)
    }
}
