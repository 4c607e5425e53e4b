/*
 * Passes the cart-list reply's resultset straight to the listener. Error text goes to showError
 * and onCsRequired text goes to showMessage. onRetry asks the repository for the cart again with
 * the same listener.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import com.peltator.cuckoo.network.modelresponse.RewardsCartListResponse

class CartListRequest(private val listener: ResponseListener<RewardsCartListResponse>,
                      private val repository: OrderRewardsRepository,
                      userRepository: UserRepository) : ResponseCallback<BaseDataResponse<RewardsCartListResponse>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        repository.getRewardsCart(listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<RewardsCartListResponse>) {
        // The whole resultset is forwarded unchanged, with no filtering like the banner request
        // does.
        listener.onResult(responseData.resultset)
    }


}
