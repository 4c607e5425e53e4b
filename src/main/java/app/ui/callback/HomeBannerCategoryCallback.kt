package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel

class HomeBannerCategoryCallback(
    private val _item: HomeBannerCategory,
    private val vm: MainHomeFragmentViewModel
) : ResponseListener<Any> {

    // Called with the parsed response data on success.
    // Appends an empty placeholder banner, stores the banners for this category,
    // then advances to the next category or finishes loading.
    override fun onResult(data: Any) {
        val response = data as ArrayList<HomeBannerData>
        val newItem = ArrayList<HomeBannerData>()
        // The placeholder is appended to the response list itself, so each category holds one more
        // item than the server returned; for example, 3 banners become 4 bannerItems.
        response.add(HomeBannerData("", "", "", -1, false))
        _item.bannerItems = response

        // The loop walks the categories one request at a time. With 3 categories, positions 0 and
        // 1 advance and position 2 finishes. An empty category list goes straight to the else
        // branch.
        if(vm.currentListPosition < vm.bannerCategoryList.size - 1){
            vm.currentListPosition++
            MainHomeFragmentViewModel.loadBannerCategory(vm)
        }else{
            // Resetting to 0 makes the next load start again from the first category.
            vm.currentListPosition = 0
            vm.isLoading.value = false
            vm.isSuccess.value = true
        }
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
