package com.peltator.cuckoo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.callback.ResponseListener
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import com.peltator.cuckoo.network.model.HomeBannerData
import javax.inject.Inject

class HomeViewAllRailActivityViewModel @Inject constructor(
  val homeRepository: MainRepository,
) : LoadingViewModel() {

  val bannerListLiveData = MutableLiveData<ArrayList<HomeBannerData>>()
  // Starts false, so the list pages on scroll from the first page on (the scroll callback is set
  // only for a known loading state).
  val loadingLiveData = MutableLiveData<Boolean>(false)

  var categoryName:String = ""
  var categoryId = 0
  var isFetching = false

  /**
   * Requests page pageIndex of the rail for categoryId. This method keeps no page count, so
   * callers pass the page to load.
   */
  fun loadRail(pageIndex: Int) {
    homeRepository.fetchHomeBanners(categoryId, pageIndex, object : ResponseListener<ArrayList<HomeBannerData>> {
      override fun onResult(result: ArrayList<HomeBannerData>) {
        isFetching = false
        bannerListLiveData.value = result
      }
      // A message or an error posts an empty list, so observers still get a result. The error path
      // shows no toast.
      override fun showMessage(message: String) {
        isFetching = false
        bannerListLiveData.value = ArrayList()
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
      }
      override fun showError(message: String) {
        isFetching = false
        bannerListLiveData.value = ArrayList()
      }
    })
  }
}
