/*
 * Turns the grouped reward-cart reply into one flat list with a header row per category, and
 * publishes it with the user's total points. An info reply toasts. An error reply posts an empty
 * list without a toast.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import com.peltator.cuckoo.network.modelresponse.RewardsCartListResponse
import com.peltator.cuckoo.ui.viewmodel.MyCartActivityViewModel

class MyCartListCallback(val viewModel: MyCartActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val response = data as RewardsCartListResponse
        viewModel.isLoading.value = false

        // For example, cartList [{"Food", [a, b]}, {"", [c]}] becomes [Food header, a, b,
        // label_items header, c], which is five entries in category order.
        var subList = ArrayList<RewardsCartSubItem>()
        for(cart in response.cartList){
            var title = cart.categoryName
            val context = MyApplication.getAppContext()
            // Untitled categories get a generic header label
            if(title.length==0){
                title = context.getString(R.string.label_items)
            }
            // A header row is a RewardsCartSubItem with false, zeros and empty strings, and the
            // category title as its sixth argument.
            subList.add(RewardsCartSubItem(false, 0,0,0,"", title, "", "", "", "", ""))
            subList.addAll(cart.items)
        }

        // The items are posted before the total points. Both posts follow the change to isLoading.
        viewModel.cartItemsLiveData.value = subList
        viewModel.totalLiveData.value = response.userTotalPoint

    }

    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        // Posting an empty list empties the cart view. Unlike showMessage, this path shows no
        // toast.
        viewModel.isLoading.value = false
        viewModel.cartItemsLiveData.value = ArrayList()
    }
}
