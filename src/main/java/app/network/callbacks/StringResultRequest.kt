/*
 * Connects the item-description call to a UiCallback. Error text goes to showError, onCsRequired
 * text goes to showMessage, and a retry calls getItemDescription again with the same callback and
 * query.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.UiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * StringResponseCallback accepts only this type as its constructor argument.
 */
class StringResultRequest(val callback: UiCallback, val service: OrderRewardsRepository, val query: String, userRepository: UserRepository): ResponseCallback<BaseDataResponse<String>, BaseErrorResponse>(userRepository){
    override fun onRetry() {
        service.getItemDescription(callback, query)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<String>) {
        callback.onRetry()
    }
}
