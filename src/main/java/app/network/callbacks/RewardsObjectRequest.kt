/*
 * Request state for a rewards cart quantity update. It keeps first, quantity and listener so the
 * call can be repeated and its outcomes shown on the UiCallback.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.UiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class RewardsObjectRequest(
    private val listener: UiCallback,
    private val repository: OrderRewardsRepository,
    private val first: String,
    private val quantity: Int,
    accountService: UserRepository
) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(accountService) {

    override fun onRetry() {
        repository.updateRewardsCartQty(first, quantity, listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    /**
     * The response body is not read; success is reported by calling the listener's onRetry.
     */
    override fun onResult(responseData: BaseDataResponse<Any>) {
        listener.onRetry()
    }
}
