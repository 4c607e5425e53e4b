package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ObjectDataRequest(private val service: UserRepository, private val listener: ResponseListener<String>, private val requestId: String)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service) {
    override fun onRetry() {
        // Retry re-issues requestResetCode on the same service with the original listener and
        // requestId.
        service.requestResetCode(listener, requestId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<Any>) {
        // data is the message text the server sent with the code.
        listener.onResult(responseData.data)
    }
}
