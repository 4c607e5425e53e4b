/*
 * Wraps a call into the given activity's view model, submitting its address with the flag set to
 * true.
 */
package com.peltator.cuckoo.ui.activity

import kotlin.jvm.internal.Lambda

class AddAddressAction(@JvmField val addressActivity: AddAddressActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        addressActivity.viewModel.submitAddress(true)
    }
}
