/*
 * Yes action of the cancel dialog. It turns on loading, then asks the repository to cancel by
 * appointment id with two empty strings.
 */
package com.peltator.cuckoo.ui.activity.appt

import app.ui.callback.ApptDetailsActionCallback

class CancelConfirmAction(
    private val detailsActivity: ApptDetailsActivity
) : () -> Unit {
    override fun invoke() {
        with(detailsActivity.viewModel) {
            this.isLoading.value = true
            apptRepository.cancelAppt(
                this.apptId,
                "",
                "",
                ApptDetailsActionCallback(this)
            )
        }
    }

}
