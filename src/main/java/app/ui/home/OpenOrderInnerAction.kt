/*
 * Starts the inner order details screen for the view model's current order id from the sheet's
 * activity, with the service flag false.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.order.OrderInnerDetailsActivity

class OpenOrderInnerAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {

    override fun invoke() {
        sheet.requireOrderDetailsActivity().apply {
            val intent = Intent().setClass(this, OrderInnerDetailsActivity::class.java)
            val bundle = Bundle().apply {
                putString("order_inner_details_id_extras", viewModel.orderId)
                // This false flag is the only difference from OpenServiceOrderInnerAction.
                putBoolean("order_inner_details_is_service_extras", false)
            }
            startActivity(intent.putExtras(bundle))
        }
    }
}
