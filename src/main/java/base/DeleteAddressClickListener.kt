package base

import android.view.View
import app.ui.callback.AddressDeleteCallback
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddressMainData
import com.peltator.cuckoo.ui.activity.reward.MyCartConfirmActivity

/**
 * An address row's delete button on the redemption confirm page: once confirmed, the address is
 * fetched and sent back with action DELETE (AddressDeleteCallback), then the list reloads.
 */
class DeleteAddressClickListener(
    private val activity: MyCartConfirmActivity,
    private val address: AddressMainData
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.createAlertDialog(
            activity.getString(R.string.label_alert),
            activity.getString(R.string.label_address_remove),
            activity.getString(R.string.label_okay),
            {
                activity.viewModel.isLoading.value = true
                activity.viewModel.repository.getAddressDetail(AddressDeleteCallback(activity.viewModel), address.id)
            },
            activity.getString(R.string.label_cancel),
        )
    }
}
