/*
 * Starts the inner order details screen for the current order id from the sheet's activity, with
 * the service flag true.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.order.OrderInnerDetailsActivity

class OpenServiceOrderInnerAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {

    override fun invoke() {
        sheet.requireOrderDetailsActivity().apply {
            val intent = Intent().setClass(this, OrderInnerDetailsActivity::class.java)
            val bundle = Bundle().apply {
                putString("order_inner_details_id_extras", viewModel.orderId)
                // This true flag is the only difference from OpenOrderInnerAction.
                putBoolean("order_inner_details_is_service_extras", true)
            }
            startActivity(intent.putExtras(bundle))
        }
    }
}
