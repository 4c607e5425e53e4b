/*
 * Click handler that starts back-press handling on the given order details activity and ignores
 * the clicked view.
 */
package app.cuckoo.inject

import android.view.View
import com.peltator.cuckoo.ui.activity.order.OrderDetailsActivity

class OrderDetailsBackClick(
    activity: OrderDetailsActivity
) : (View) -> Unit {
    private val activity: BaseActivity<*> = activity

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
