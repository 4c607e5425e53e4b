package base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltator.cuckoo.network.model.AddressMainData
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import com.peltator.cuckoo.ui.activity.reward.MyCartConfirmActivity

/**
 * An address row's edit link on the redemption confirm page: opens the address form on that
 * address (the form broadcasts address_book_intent when saved, which reloads the list).
 */
class EditAddressClickListener(
    private val activity: MyCartConfirmActivity,
    private val address: AddressMainData
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent().setClass(activity, AddAddressActivity::class.java)
                .putExtras(Bundle().apply { putString("add_address_item_extras", address.id) })
        )
    }
}
