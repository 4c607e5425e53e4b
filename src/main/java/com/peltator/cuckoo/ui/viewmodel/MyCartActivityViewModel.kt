package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.s_2
import app.callback.UiCallback
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import app.ui.callback.MyCartListCallback
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import javax.inject.Inject

class MyCartActivityViewModel @Inject constructor(
  val cartRepository: OrderRewardsRepository,
) : LoadingViewModel() {

  val quantityLiveData = s_2<Int>()
  val cartItemsLiveData = s_2<ArrayList<RewardsCartSubItem>>()
  val totalLiveData = s_2<Int>()

  /**
   * Sends the item's id and new quantity. The whole cart is re-fetched from onRetry, and this
   * listener clears loading only on the message and error paths.
   */
  fun updateCartItem(cartItem: RewardsCartSubItem) {
    isLoading.i(true)
    cartRepository.updateRewardsCartQty(cartItem.id, cartItem.qty, object : UiCallback {
      override fun onRetry() { cartRepository.getRewardsCart(MyCartListCallback(this@MyCartActivityViewModel)) }
      override fun showMessage(message: String) { isLoading.i(false); UiCallback.ToastHelper.showInfoToast(message) }
      override fun showError(message: String) { isLoading.i(false); UiCallback.ToastHelper.showErrorToast(message) }
    })
  }
}
