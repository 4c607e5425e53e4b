/*
 * Forwards the outcome of a pre-login call to a ResponseListener of PreLoginResponseData: results
 * arrive unwrapped from resultset, onErrorMessage text goes to showError and onCsRequired text
 * goes to showMessage. The same UserRepository is both the base-class constructor argument and the
 * target of retries, which call preLogin again with the original listener and phone number.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData

class PreLoginRequest(
    private val repository: UserRepository,
    private val callback: ResponseListener<PreLoginResponseData>,
    private val phoneNumber: String
) :
    ResponseCallback<BaseDataResponse<PreLoginResponseData>, BaseErrorResponse>(repository) {
    override fun onRetry() {
        repository.preLogin(callback, phoneNumber)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<PreLoginResponseData>) {
        callback.onResult(responseData.resultset)
    }
}
