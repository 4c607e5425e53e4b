/*
 * Dispatches like ResponseCallback, but sends outcomes to the callback of a
 * UserRepository.AddressListHandler (onResult, showMessage, showError) instead of abstract hooks.
 * Every branch casts this to that handler. A 401 with an authHandler fetches a token, after which
 * ErrorRetryAction requests the address list again.
 */
package app.callback

import app.network.callbacks.InvokeAction
import app.network.callbacks.UserRepository
import com.lanvafen.core.network.ApiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

abstract class ResultCallback<T : BaseDataResponse<*>, U : BaseErrorResponse>(val authHandler: UserRepository?) :
    ApiCallback<Any, Any> {
    override fun onSuccess(response: Any?) {
        val dataResponse = response as BaseDataResponse<*>?
        if (dataResponse != null) {
            // A success goes to onResult; needs-CS and failure pass their data on as a message.
            if (dataResponse.isResultSuccess()) {
                ((this as UserRepository.AddressListHandler).callback.onResult(dataResponse))
            } else if (dataResponse.isResultNeedCs()) {
                // Needs-CS data reaches the callback as an informational message through
                // showMessage, not showError.
                val message = dataResponse.data
                (this as UserRepository.AddressListHandler).callback.showMessage(message)
            } else {
                (this as UserRepository.AddressListHandler).callback.showError(dataResponse.data)
            }
        } else {
            (this as UserRepository.AddressListHandler).callback.showError(ErrorMessages.getErrorMessage(null))
        }
    }

    /**
     * onFinish reports the default error message through showError.
     */
    override fun onFinish() {
        (this as UserRepository.AddressListHandler).callback.showError(ErrorMessages.getErrorMessage(null))
    }

    override fun onError(reason: Int, error: Any?) {
        val errorResponse = error as BaseErrorResponse?
        if (authHandler != null) {
            val retryAction = ErrorRetryAction(this as ResultCallback<BaseDataResponse<*>, BaseErrorResponse>)
            if (reason == 401) {
                // InvokeAction wraps ErrorRetryAction, which re-runs getAddressList with the same
                // callback instead of calling a hook.
                authHandler.fetchAccessToken(InvokeAction(retryAction))
            } else {
                (this as UserRepository.AddressListHandler).callback.showError(ErrorMessages.getErrorMessage(errorResponse))
            }
        }
    }


}
