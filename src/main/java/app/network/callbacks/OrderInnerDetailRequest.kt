/*
 * Maps the outcome of an order inner detail request onto a ResponseListener of
 * OrderInnerDetailData. It does this by overriding ResponseCallback hooks, with the base built
 * from the user repository. The order repository and order id are held so that a retry can call
 * getOrderInnerDetail again with the same listener.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.OrderInnerDetailData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

internal class OrderInnerDetailRequest(val callback: ResponseListener<OrderInnerDetailData>, val service: OrderRewardsRepository, val orderId: String,
                                      userRepository: UserRepository
) : ResponseCallback<BaseDataResponse<OrderInnerDetailData>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        // A retry reissues the same detail request with the same listener and order id.
        service.getOrderInnerDetail(callback, orderId)
    }

    /**
     * Error text and cs required text reach the listener through different methods, showError and
     * showMessage.
     */
    override fun onErrorMessage(message: String) {
        callback.showError(message)
    }

    override fun onCsRequired(message: String) {
        callback.showMessage(message)
    }

    /**
     * The resultset is passed on unwrapped, as the listener expects a single OrderInnerDetailData.
     */
    override fun onResult(responseData: BaseDataResponse<OrderInnerDetailData>) {
        callback.onResult(responseData.resultset)
    }
}
