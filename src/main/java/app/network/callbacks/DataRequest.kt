/*
 * Adapts a ResponseCallback for the resetPassword call to a ResponseListener. Messages go to
 * showError or showMessage, the data field of a successful response goes to onResult, and onRetry
 * repeats the call.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class DataRequest(private val service: UserRepository, private val listener: ResponseListener<String>,
                  private val phone: String, private val password: String)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service)
{
    override fun onRetry() {
        // Reuses the stored phone, password and listener, so a retry repeats the same request with
        // the same arguments.
        service.resetPassword(phone, password, listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<Any>) {
        listener.onResult(responseData.data)
    }
}
