/*
 * Adapts a ResponseCallback for one page of notifications to a ResponseListener. On success it
 * forwards the resultset list to onResult, sends error and onCsRequired messages to showError and
 * showMessage, and onRetry requests the same page again.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.NotificationData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

class NotificationListRequest(private val service: UserRepository,
                              private val listener: ResponseListener<ArrayList<NotificationData>>,
                              private val page: Int)
    : ResponseCallback<BaseDataResponse<ArrayList<NotificationData>>, BaseErrorResponse>(service)
{
    override fun onRetry() {
        // Reuses the page number given at construction, so a retry fetches that same page rather
        // than the next one.
        service.getNotifications(page, listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<NotificationData>>) {
        // Only resultset is forwarded, and every other field of the BaseDataResponse is dropped
        // here.
        listener.onResult(responseData.resultset)
    }
}
