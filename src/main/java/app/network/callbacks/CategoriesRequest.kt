/*
 * Forwards the rewards category list from a successful reply to the listener. Error text is routed
 * to showError and onCsRequired text to showMessage. On retry it calls getRewardsCategories again
 * with the same listener.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsCategory
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

class CategoriesRequest(private val listener: ResponseListener<ArrayList<RewardsCategory>>,
                        private val repository: OrderRewardsRepository,
                        userRepository: UserRepository) : ResponseCallback<BaseDataResponse<ArrayList<RewardsCategory>>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        // Only the listener is kept, so a retry repeats a categories fetch that takes no other
        // arguments.
        repository.getRewardsCategories(listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsCategory>>) {
        listener.onResult(responseData.resultset)
    }


}
