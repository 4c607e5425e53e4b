package base

import android.view.View
import com.peltator.cuckoo.network.model.AddressMainData
import com.peltator.cuckoo.ui.activity.reward.MyCartConfirmActivity

/**
 * A tap on an address row of the redemption confirm page (kind 0: MyCartConfirmActivity) makes it
 * the delivery address and moves the check mark to it.
 */
class AddressItemClickListener(
    private val activity: MyCartConfirmActivity,
    private val kind: Int,
    private val address: AddressMainData
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.selectedAddress = address
        activity.updateAddressSelection()
    }
}
