/*
 * Refreshes the home screen in two stages. refreshHome registers the device, and the onRetry
 * callback then fetches the banner categories with a callback that holds this model.
 * loadBannerCategory fetches page 0 of the banners for the category at currentListPosition.
 */
package com.peltator.cuckoo.ui.viewmodel

import app.callback.UiCallback
import app.cuckoo.inject.LoadingViewModel
import app.network.callbacks.MainRepository
import app.network.callbacks.UserRepository
import app.ui.callback.HomeBannerCategoryCallback
import app.ui.callback.MainHomeListCallback
import com.peltator.cuckoo.network.model.HomeBannerCategory
import javax.inject.Inject

class MainHomeFragmentViewModel @Inject constructor(
  val homeRepository: MainRepository,
  val accountRepository: UserRepository,
) : LoadingViewModel() {

  var currentListPosition: Int = 0
  var bannerCategoryList: ArrayList<HomeBannerCategory> = ArrayList<HomeBannerCategory>()

  fun refreshHome() {
    isLoading.value = true
    accountRepository.registerDevice(object : UiCallback {
      // Categories are fetched only when registerDevice calls onRetry. The message and error paths
      // clear isLoading and stop there.
      override fun onRetry() { homeRepository.fetchHomeBannerCategories(MainHomeListCallback(this@MainHomeFragmentViewModel)) }
      override fun showMessage(message: String) { isLoading.value = false; UiCallback.ToastHelper.showInfoToast(message) }
      override fun showError(message: String) { isLoading.value = false; UiCallback.ToastHelper.showErrorToast(message) }
    })
  }

  companion object {
    @JvmStatic
    fun loadBannerCategory(model: MainHomeFragmentViewModel) {
      // currentListPosition must lie within bannerCategoryList; for example, an empty list with
      // position 0 throws IndexOutOfBoundsException.
      val cat = model.bannerCategoryList[model.currentListPosition]
      model.homeRepository.fetchHomeBanners(cat.categoryId, 0, HomeBannerCategoryCallback(cat, model))
    }
  }
}
