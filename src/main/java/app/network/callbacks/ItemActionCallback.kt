/*
 * Handles the reply to adding an item to the rewards cart, whose payload is typed Any and is never
 * read. Errors go to showError and onCsRequired text goes to showMessage. onRetry adds the same
 * itemId and quantity again.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.UiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ItemActionCallback(private val uiCallback: UiCallback,
                         private val repository: OrderRewardsRepository,
                         private val itemId: String,
                         private val quantity: Int,
                         userRepository: UserRepository) : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(userRepository) {


    override fun onRetry() {
        repository.addToRewardsCart(itemId, quantity, uiCallback)
    }

    override fun onErrorMessage(message: String) {
        uiCallback.showError(message)
    }

    override fun onCsRequired(message: String) {
        uiCallback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<Any>) {
        // Success is reported to the UI by calling its onRetry, and the response body is ignored.
        uiCallback.onRetry()
    }


}
