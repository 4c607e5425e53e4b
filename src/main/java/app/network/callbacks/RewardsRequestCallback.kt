/*
 * Adapts the shared response handling to a single rewards item. Each hook forwards to the
 * listener, which receives the item's data, an error or an informational message.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * The [ResponseCallback] for [OrderRewardsRepository.getRewardsItemDetail]: a retry asks for the
 * same item again, and only the resultset reaches the listener.
 */
class RewardsRequestCallback(private val listener: ResponseListener<RewardsData>,
                             private val repository: OrderRewardsRepository,
                             private val itemId: String,
                             userRepository: UserRepository) : ResponseCallback<BaseDataResponse<RewardsData>, BaseErrorResponse>(userRepository) {
    override fun onRetry() {
        // Re-requests with the stored item id and the same listener, so a retry lands on the
        // screen that asked.
        repository.getRewardsItemDetail(listener, itemId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        // Customer-service notices are shown as messages rather than as errors.
        listener.showMessage(message)
    }

    override fun onResult(response: BaseDataResponse<RewardsData>) {
        listener.onResult(response.resultset)
    }
}
