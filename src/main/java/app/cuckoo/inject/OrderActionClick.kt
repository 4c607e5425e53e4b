/*
 * Click handler that runs the wrapped order details action and ignores the clicked view.
 */
package app.cuckoo.inject

import android.view.View
import com.peltator.cuckoo.ui.activity.order.OrderDetailsAction

class OrderActionClick(
    private val action: OrderDetailsAction
) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
