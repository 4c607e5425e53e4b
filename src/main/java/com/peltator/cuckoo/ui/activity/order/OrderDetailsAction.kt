/*
 * Callable action that, when invoked, shows a new OrderExtraOptionsSheet through the given
 * activity's support fragment manager.
 */
package com.peltator.cuckoo.ui.activity.order

import app.ui.home.OrderExtraOptionsSheet

class OrderDetailsAction(private val activity: OrderDetailsActivity) : () -> Unit {

    override fun invoke() {
        OrderExtraOptionsSheet().apply {
            show(this@OrderDetailsAction.activity.supportFragmentManager, tag)
        }
    }
}
