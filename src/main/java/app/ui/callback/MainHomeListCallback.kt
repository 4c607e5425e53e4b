package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel

class MainHomeListCallback(
    private val vm: MainHomeFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Stores banner category list and starts loading the banner categories.
    override fun onResult(data: Any) {
        val response = data as ArrayList<HomeBannerCategory>
        vm.bannerCategoryList = response
        // This starts the per-category loop driven by currentListPosition.
        // HomeBannerCategoryCallback advances it and clears isLoading only after the last
        // category.
        MainHomeFragmentViewModel.loadBannerCategory(vm)
    }

    // Called when the network returns an informational/status message.
    // Cancels loading spinner and shows a neutral info toast.
    override fun showMessage(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    // Called when the network call fails with an error message.
    // Cancels loading spinner and shows an error toast.
    override fun showError(message: String) {
        vm.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }

}
