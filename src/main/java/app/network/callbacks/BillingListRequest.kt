/*
 * Adapts billing-list responses for one category query to a ResponseListener. The result hook
 * passes on only the resultset list, error text goes to showError and onCsRequired text goes to
 * showMessage. A retry calls fetchBillingsByCategory again with the same listener and query.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.BillingGeneralData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * userRepository may be null and is passed straight to the ResponseCallback constructor.
 */
class BillingListRequest(val callback: ResponseListener<ArrayList<BillingGeneralData>>, val service: BillingRepository, val query : String, userRepository: UserRepository?) : ResponseCallback<BaseDataResponse<ArrayList<BillingGeneralData>>, BaseErrorResponse>(userRepository){
    override fun onRetry() {
        service.fetchBillingsByCategory(callback, query)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<BillingGeneralData>>) {
        callback.onResult(responseData.resultset)
    }
}
