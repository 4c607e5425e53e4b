/*
 * Action that reloads the details on the given activity.
 */
package com.peltator.cuckoo.ui.activity.appt

class ReloadAction(private val detailsActivity: ApptDetailsActivity) : () -> Unit {
    override fun invoke() {
        detailsActivity.loadApptDetails()
    }
}
