/*
 * Request state for one page of redeemed rewards. It keeps the query values and the listener so
 * the call can be repeated and its results delivered.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsRedeemData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class RewardsRedeemListRequest(
    private val page: Int,
    private val listener: ResponseListener<ArrayList<RewardsRedeemData>>,
    private val repository: OrderRewardsRepository,
    accountService: UserRepository,
    private val first: String,
    private val second: String
) : ResponseCallback<BaseDataResponse<ArrayList<RewardsRedeemData>>, BaseErrorResponse>(accountService) {

    override fun onRetry() {
        // Arguments are passed as first, second, page, which differs from the constructor's order.
        repository.getRedeemedRewards(first, second, page, listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsRedeemData>>) {
        // Only resultset is handed to the listener, unwrapping the BaseDataResponse.
        listener.onResult(responseData.resultset)
    }
}
