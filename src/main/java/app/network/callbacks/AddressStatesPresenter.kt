/*
 * Adapts address-state responses for a ResponseListener: it extends ResponseCallback, passing the
 * user repository up, and maps its hooks onto resultCallback. Error text goes to showError,
 * onCsRequired text goes to showMessage, and a result is reduced to its resultset list. onRetry
 * asks the repository to fetch address states again.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.AddressStateData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

class AddressStatesPresenter(
    private val resultCallback: ResponseListener<ArrayList<AddressStateData>>,
    private val repository: MainRepository,
    private val requestTag: String,
    userRepository: UserRepository
): ResponseCallback<BaseDataResponse<ArrayList<AddressStateData>>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        // Passes the same listener and request tag the presenter was built with.
        repository.fetchAddressStates(resultCallback, requestTag)
    }

    override fun onErrorMessage(message: String) {
        resultCallback.showError(message)
    }

    override fun onCsRequired(message: String) {
        resultCallback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<AddressStateData>>) {
        resultCallback.onResult(responseData.resultset)
    }
}
