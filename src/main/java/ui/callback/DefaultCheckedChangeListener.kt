package ui.callback

import android.widget.CompoundButton
import com.peltator.cuckoo.ui.activity.AddAddressActivity

/**
 * The address form's "set as default" switch: its state is the address's default flag, which the
 * add and update requests send.
 */
class DefaultCheckedChangeListener(val activity: AddAddressActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.viewModel.address.isDefaultAddress = isChecked
    }
}
