/*
 * Click action for OrderExtraOptionsSheet that opens InvoiceDetailsActivity for the order shown by
 * the host OrderDetailsActivity, passing only the order id, with no from-order flag as billing
 * details gets.
 */
package app.ui.home

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.billing.InvoiceDetailsActivity

class OpenInvoiceDetailsAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {
    override fun invoke() {
        val orderDetailsActivity = sheet.requireOrderDetailsActivity()
        Intent()
            .setClass(orderDetailsActivity, InvoiceDetailsActivity::class.java)
            .putExtras(
                Bundle().apply {
                    // The invoice screen is keyed by the order's id, as billing details
                    // is.
                    putString("invoice_details_id_extras", orderDetailsActivity.viewModel.orderId)
                }
            )
            .apply { orderDetailsActivity.startActivity(this) }
    }
}
