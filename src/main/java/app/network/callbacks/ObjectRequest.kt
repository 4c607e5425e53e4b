/*
 * Adapts a ResponseCallback for the sendVerificationCode call to a UiCallback. Error messages go
 * to showError and onCsRequired messages go to showMessage. Success only calls uiCallback.onRetry
 * without reading the body.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.UiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ObjectRequest(private val service: UserRepository, private val uiCallback: UiCallback,
                    private val value: String, private val flag: Boolean)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service)
{
    override fun onRetry() {
        // Sends the stored value and flag again, so a retry repeats the original request
        // unchanged.
        service.sendVerificationCode(value, flag, uiCallback)
    }

    override fun onErrorMessage(message: String) {
        uiCallback.showError(message)
    }

    override fun onCsRequired(message: String) {
        uiCallback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<Any>) {
        uiCallback.onRetry()
    }
}
