package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.modelresponse.BaseDataResponse
import com.peltator.cuckoo.network.modelresponse.RewardsRedeemCartResponse
import com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel

class MyCartRedeemCallback(val viewModel: MyCartConfirmActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        val apptDetail = data as BaseDataResponse<*>
        viewModel.isLoading.value = false
        // resultset must be a RewardsRedeemCartResponse or the cast throws. When eKYC is
        // requested, ekycMessage and ekycUrl are stored before redeemSucceeded goes false.
        // Otherwise redeemSucceeded goes true.
        if((apptDetail.resultset as RewardsRedeemCartResponse).isRequestEkyc){
            viewModel.ekycMessage = apptDetail.data
            viewModel.ekycUrl = apptDetail.resultset.ekycUrl
            viewModel.redeemSucceeded.value = false
        }else{
            viewModel.redeemSucceeded.value = true
        }
    }

    override fun showMessage(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showInfoToast(message)
    }

    override fun showError(message: String) {
        viewModel.isLoading.value = false
        ResponseListener.ToastHelperGeneric.showErrorToast(message)
    }
}
