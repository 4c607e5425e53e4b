/*
 * Loads billing data for one account over a date range. Both repository calls share
 * detailCallback, so either result lands in billingDetailLiveData, and each callback clears
 * isLoading. billingAccountId must be set first.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.BillingRepository
import com.peltator.cuckoo.network.model.BillingDetailData
import javax.inject.Inject

class BillingDetailsActivityViewModel @Inject constructor(
  val billingRepository: BillingRepository,
) : LoadingViewModel() {

  var isFromOrder: Boolean = false
  val billingDetailLiveData = MutableLiveData<BillingDetailData>()
  val messageLiveData = MutableLiveData<String>()
  var isInitialLoad: Boolean = true
  var billingAccountId: String = ""

  val detailCallback = object : ResponseListener<BillingDetailData> {
    override fun onResult(result: BillingDetailData) {
      isLoading.value = false
      billingDetailLiveData.value = result
    }
    override fun showMessage(message: String) {
      isLoading.value = false
      ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }
    override fun showError(message: String) {
      isLoading.value = false
      ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
  }

  fun loadBillingDetails(fromDate: String, toDate: String) {
    // With an empty account id the method returns before it sets isLoading, so no request starts.
    if (billingAccountId.isEmpty()) return
    isLoading.value = true
    // isFromOrder true fetches the summary and false fetches the detail, with the same account,
    // dates and callback.
    if (isFromOrder) billingRepository.fetchBillingSummary(billingAccountId, fromDate, toDate, detailCallback)
    else billingRepository.fetchBillingDetail(billingAccountId, fromDate, toDate, detailCallback)
  }
}
