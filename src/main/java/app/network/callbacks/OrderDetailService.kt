/*
 * Adapts the shared response handling to a single order. The base class decides which hook runs,
 * and each hook forwards to the listener, so the screen only ever sees the detail, an error or a
 * message.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.OrderDetailMainData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse

/**
 * The [ResponseCallback] for [OrderRewardsRepository.getOrderDetail]: a retry asks for the same
 * order again, and only the resultset reaches the listener.
 */
class OrderDetailService(private val listener: ResponseListener<OrderDetailMainData>,
                         private val repository: OrderRewardsRepository,
                         private val orderId: String,
                         userRepository: UserRepository) : ResponseCallback<BaseDataResponse<OrderDetailMainData>, BaseErrorResponse>(userRepository) {
    override fun onRetry() {
        // Uses the same listener and order id, so the retried answer reaches the screen that
        // asked.
        repository.getOrderDetail(listener, orderId)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        // Goes to showMessage, not showError, so the listener presents it as information.
        listener.showMessage(message)
    }

    override fun onResult(response: BaseDataResponse<OrderDetailMainData>) {
        listener.onResult(response.resultset)
    }
}
