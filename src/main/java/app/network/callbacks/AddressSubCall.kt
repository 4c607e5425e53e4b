/*
 * Connects the ResponseCallback hooks for one address lookup to a ResponseListener, and
 * AddressSubCallback stores an instance as its ApiCallback.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class AddressSubCall(private val service: UserRepository, private val callback: ResponseListener<AddressSubData>, private val addressId: String) :
    ResponseCallback<BaseDataResponse<AddressSubData>, BaseErrorResponse>(service) {
    override fun onRetry() {
        // Retries by calling getAddressDetail again with the same listener and addressId, so the
        // new result goes to the same listener.
        service.getAddressDetail(callback,addressId)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<AddressSubData>) {
       // Only the resultset is handed on, not the response wrapper.
       callback.onResult(responseData.resultset)
    }


}
