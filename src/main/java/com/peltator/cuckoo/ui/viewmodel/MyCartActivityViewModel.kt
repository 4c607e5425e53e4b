/*
 * Sends a quantity change for one cart item. When the repository calls onRetry, the model reloads
 * the whole cart through MyCartListCallback, which holds this model. The quantity, the items and
 * the total go out through three LiveData fields.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.UiCallback
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import app.ui.callback.MyCartListCallback
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import javax.inject.Inject

class MyCartActivityViewModel @Inject constructor(
  val cartRepository: OrderRewardsRepository,
) : LoadingViewModel() {

  val quantityLiveData = MutableLiveData<Int>()
  val cartItemsLiveData = MutableLiveData<ArrayList<RewardsCartSubItem>>()
  val totalLiveData = MutableLiveData<Int>()

  fun updateCartItem(cartItem: RewardsCartSubItem) {
    isLoading.value = true
    // The item's id and qty are sent as they stand, so the caller sets qty before calling.
    cartRepository.updateRewardsCartQty(cartItem.id, cartItem.qty, object : UiCallback {
      // Only the message and error paths here clear isLoading; the reload passes this model to its
      // own callback.
      override fun onRetry() { cartRepository.getRewardsCart(MyCartListCallback(this@MyCartActivityViewModel)) }
      override fun showMessage(message: String) { isLoading.value = false; UiCallback.ToastHelper.showInfoToast(message) }
      override fun showError(message: String) { isLoading.value = false; UiCallback.ToastHelper.showErrorToast(message) }
    })
  }
}
