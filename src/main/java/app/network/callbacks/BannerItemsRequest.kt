/*
 * Turns the banners reply for one rewards page into the item list of the banner whose id equals
 * bannerId, and passes that list to the listener. Error text goes to showError and onCsRequired
 * text goes to showMessage. onRetry repeats the original repository fetch.
 */
package app.network.callbacks

import app.callback.ResponseCallback
import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.BaseErrorResponse
import java.util.ArrayList

class BannerItemsRequest(private val page: Int,
                         private val listener: ResponseListener<ArrayList<RewardsData>>,
                           private val repository: OrderRewardsRepository,
                           userRepository: UserRepository,
                           private val bannerId: String,
                           private val categoryId: String) : ResponseCallback<BaseDataResponse<ArrayList<RewardsBanner>>, BaseErrorResponse>(userRepository) {

    override fun onRetry() {
        // The retry uses the same categoryId, bannerId, page and listener as the first request.
        repository.getRewardsItems(categoryId, bannerId, page, listener)
    }

    override fun onErrorMessage(message: String) {
        listener.showError(message)
    }

    override fun onCsRequired(message: String) {
        listener.showMessage(message)
    }

    override fun onResult(responseData: BaseDataResponse<ArrayList<RewardsBanner>>) {

        // items of the requested banner, or an empty list when it is missing
        val banner = responseData.resultset.firstOrNull { e -> e.id == bannerId }
        // If ids repeat, firstOrNull above keeps the first match. For example, with banners a and
        // b and bannerId b, the listener gets b's itemList.
        val list = banner?.itemList ?: arrayListOf()

        listener.onResult(list)
    }


}
