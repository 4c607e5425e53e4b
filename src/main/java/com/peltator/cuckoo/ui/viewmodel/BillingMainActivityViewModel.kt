/*
 * Keeps the selected period, the category and billing lists, and LiveData for loading, the total
 * amount, errors and a Boolean billing list signal. It declares no methods, so callers fill these
 * fields.
 */
package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.BillingRepository
import com.peltator.cuckoo.network.model.BillingCategoryData
import com.peltator.cuckoo.network.model.BillingGeneralData
import javax.inject.Inject

class BillingMainActivityViewModel @Inject constructor(
  val billingRepository: BillingRepository,
) : LoadingViewModel() {

  val loadingLiveData = MutableLiveData<Boolean>()
  val totalAmountLiveData = MutableLiveData<Double>()
  val errorLiveData = MutableLiveData<String>()
  val billingListLiveData = MutableLiveData<Boolean>()

  var selectedPeriod:String = ""
  var categoryList = ArrayList<BillingCategoryData>()
  var billingList = ArrayList<BillingGeneralData>()

}
