/*
 * Opens the view model's ekycUrl in Chrome each time this function object is invoked.
 */
package com.peltator.cuckoo.ui.activity.reward

import app.ui.dialog.LinkUtils

class CartConfirmInitializer(private val activity: MyCartConfirmActivity) : () -> Unit {

    override fun invoke() {
        LinkUtils.openUrlInChrome(activity, activity.viewModel.ekycUrl)
    }
}
