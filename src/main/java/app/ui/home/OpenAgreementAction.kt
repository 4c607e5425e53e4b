/*
 * Opens the order's external agreement URL as a web page titled with the agreement string, using
 * the sheet's order details activity.
 */
package app.ui.home

import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.OrderDetailMainData

class OpenAgreementAction(private val sheet: OrderExtraOptionsSheet, private val orderData: OrderDetailMainData) : () -> Unit {

    override fun invoke() {
        sheet.requireOrderDetailsActivity().apply {
            val externalUrlAgreement = orderData.externalUrlAgreement
            val string = getString(R.string.order_details_agreement)
            openWebPage(string, externalUrlAgreement)
        }
    }
}
