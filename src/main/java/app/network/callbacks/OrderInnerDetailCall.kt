/*
 * Routes the ResponseCallback hooks for one order item lookup to a ResponseListener, and retries
 * go through OrderRewardsRepository.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * The base class receives userRepository, not the OrderRewardsRepository that onRetry uses.
 */
class OrderInnerDetailCall(private val callback: ResponseListener<OrderInnerDetailData>, private val service: OrderRewardsRepository, private val orderId: String, userRepository: UserRepository):
    ResponseCallback<BaseDataResponse<OrderInnerDetailData>, BaseErrorResponse>(userRepository) {
    override fun onRetry() {
        // Calls getOrderItemDetail again with the same listener and orderId.
        service.getOrderItemDetail(callback,orderId)
    }

    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<OrderInnerDetailData>) {
        // Passes just the resultset to the listener.
        callback.onResult(responseData.resultset)
    }
}
