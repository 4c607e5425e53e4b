package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class ObjectDataRequest(private val service: UserRepository, private val listener: ResponseListener<String?>, private val requestId: String)
    : ResponseCallback<BaseDataResponse<Any>, BaseErrorResponse>(service) {
    override fun onRetry() {
        // Retry re-issues getUserInfo on the same service with the original listener and
        // requestId.
        service.getUserInfo(listener, requestId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<Any>) {
        // data is cast to String?. A null passes through, and a non-string payload throws
        // ClassCastException here.
        listener.onResult(responseData.data as String?)
    }
}
