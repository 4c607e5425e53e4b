/*
 * Routes network callbacks into four abstract hooks for subclasses. Results that report success go
 * to onResult, while needs-CS and other results pass their data string to onCsRequired or
 * onErrorMessage. On error, a 401 with an authHandler present fetches an access token and then
 * calls onRetry through RetryAction.
 */
package app.callback

import app.network.callbacks.InvokeAction
import app.network.callbacks.UserRepository
import com.lanvafen.core.network.ApiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

abstract class ResponseCallback<T : BaseDataResponse<*>, U : BaseErrorResponse>(val authHandler: UserRepository?) :
    ApiCallback<Any, Any> {
    override fun onSuccess(response: Any?) {
        // A null response gets the default message from ErrorMessages.
        val dataResponse = response as BaseDataResponse<*>?
        if (dataResponse != null) {
            if (dataResponse.isResultSuccess()) {
                onResult(dataResponse as T)
            } else if (dataResponse.isResultNeedCs()) {
                onCsRequired(dataResponse.data)
            } else {
                onErrorMessage(dataResponse.data)
            }
        } else {
            onErrorMessage(ErrorMessages.getErrorMessage(null))
        }
    }

    override fun onFinish() {
        onErrorMessage(ErrorMessages.getErrorMessage(null))
    }

    override fun onError(reason: Int, error: Any?) {
        val errorResponse = error as BaseErrorResponse?
        if (authHandler != null) {
            val retryAction = RetryAction(this as ResponseCallback<BaseDataResponse<*>, BaseErrorResponse>)
            // Only reason 401 starts the token fetch. For example, 500 reports the error
            // response's data or message through onErrorMessage.
            if (reason == 401) {
                authHandler.fetchAccessToken(InvokeAction(retryAction))
            } else {
                onErrorMessage(ErrorMessages.getErrorMessage(errorResponse))
            }
        }
    }

    abstract fun onResult(response: T)
    abstract fun onCsRequired(message: String)
    abstract fun onErrorMessage(message: String)
    abstract fun onRetry()


}
