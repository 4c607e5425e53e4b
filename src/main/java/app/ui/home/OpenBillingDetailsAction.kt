/*
 * Click action for OrderExtraOptionsSheet that opens BillingDetailsActivity for the order shown by
 * the host OrderDetailsActivity, passing the order id and a flag marking the screen as opened from
 * an order.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.billing.BillingDetailsActivity

class OpenBillingDetailsAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {
    override fun invoke() {
        // Throws if the sheet's activity is not an OrderDetailsActivity.
        val orderDetailsActivity = sheet.requireOrderDetailsActivity()
        Intent()
            .setClass(orderDetailsActivity, BillingDetailsActivity::class.java)
            .putExtras(
                Bundle().apply {
                    putString("billing_details_id_extras", orderDetailsActivity.viewModel.orderId)
                    putBoolean("billing_details_is_from_order_extras", true)
                }
            )
            .apply { orderDetailsActivity.startActivity(this) }
    }
}
