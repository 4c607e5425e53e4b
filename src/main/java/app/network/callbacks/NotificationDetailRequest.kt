/*
 * Adapts notification-detail responses to a ResponseListener: onResult forwards the resultset,
 * error messages go to showError and onCsRequired messages go to showMessage.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * One UserRepository serves two roles. It is the base-class argument, and it is the service that a
 * retry calls getNotificationDetail on with the original query.
 */
class NotificationDetailRequest(val service: UserRepository, val callback: ResponseListener<NotificationDetailData>, val query : String) : ResponseCallback<BaseDataResponse<NotificationDetailData>, BaseErrorResponse>(service){

    override fun onRetry() {
        service.getNotificationDetail(callback, query)
    }
    
    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<NotificationDetailData>) {
        callback.onResult(responseData.resultset)
    }
}
