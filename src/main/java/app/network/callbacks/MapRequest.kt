/*
 * Adapts a ResponseCallback for the updateProfile call to a UiCallback. Errors go to showError and
 * onCsRequired messages go to showMessage. A successful response only triggers uiCallback.onRetry
 * and its body is unused.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.UiCallback
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class MapRequest(private val service: UserRepository, private val uiCallback: UiCallback,
                 private val params: HashMap<String, Any>)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service)
{
    override fun onRetry() {
        // Only the reference to params is stored, so a retry resends the same map, including any
        // changes the caller made to it after construction.
        service.updateProfile(params, uiCallback)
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
