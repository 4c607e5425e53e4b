/*
 * Loads one invoice's details for a date range and publishes them through invoiceDetailLiveData.
 * invoiceId must be set before loadInvoiceDetails, because it is sent as it stands. Each callback
 * clears isLoading, and only onResult updates the LiveData.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.OrderRewardsRepository
import com.peltator.cuckoo.network.model.InvoiceDetailData
import javax.inject.Inject

class InvoiceDetailsActivityViewModel @Inject constructor(
  val invoiceRepository: OrderRewardsRepository,
) : LoadingViewModel() {

  val invoiceDetailLiveData = MutableLiveData<InvoiceDetailData>()
  var invoiceId: String = ""
  var isFirstLoad: Boolean = true

  /**
   * invoiceId is not checked for empty. A message or an error shows a toast and keeps the last
   * published details.
   */
  fun loadInvoiceDetails(fromDate: String, toDate: String) {
    isLoading.value = true
    invoiceRepository.getInvoiceDetail(invoiceId, fromDate, toDate, object : ResponseListener<InvoiceDetailData> {
      override fun onResult(result: InvoiceDetailData) {
        isLoading.value = false
        invoiceDetailLiveData.value = result
      }
      override fun showMessage(message: String) {
        isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
      }
      override fun showError(message: String) {
        isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
      }
    })
  }
}
