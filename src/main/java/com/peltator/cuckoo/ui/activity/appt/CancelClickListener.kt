/*
 * Handles a tap on the cancel button of the appointment details screen and picks one of three
 * paths from the button data. If an external cancel URL is present, it opens that page and reloads
 * the details. Otherwise, when the pop-out flag is set, it starts the cancel-reason screen through
 * the details activity's result launcher, passing the appointment id and the upper part's label01
 * as the title. When the flag is not set, it shows a yes/no warning dialog, and yes runs
 * CancelConfirmAction.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.ApptDetailButtonData
import com.peltator.cuckoo.network.model.ApptDetailData

class CancelClickListener(
    private val buttonData: ApptDetailButtonData,
    private val detailsActivity: ApptDetailsActivity,
    private val apptDetails: ApptDetailData
) : (View) -> Unit {

    override fun invoke(p1: View) {

        val externalUrlCancelBtn = buttonData.externalUrlCancelBtn
        if (externalUrlCancelBtn.isEmpty()) {
            if (buttonData.isPopOutAfterClickCancelBtn) {
                val launcher = detailsActivity.resultLauncher
                val intent =
                    Intent().setClass(detailsActivity, ApptCancelReasonActivity::class.java)
                val bundle = Bundle().apply {
                    putString(
                        "appt_cancel_reason_id_extras",
                        detailsActivity.viewModel.apptId
                    )
                    putString(
                        "appt_cancel_reason_title_extras",
                        apptDetails.upperPart.label01
                    )
                }
                // The launcher is nullable, and when it is null the tap does nothing.
                launcher?.launch(intent.putExtras(bundle))
            } else {
                detailsActivity.createAlertDialog(
                    detailsActivity.getString(R.string.label_warning),
                    detailsActivity.getString(R.string.appt_details_cancel_warning),
                    detailsActivity.getString(R.string.label_yes),
                    CancelConfirmAction(detailsActivity),
                    detailsActivity.getString(R.string.label_no)
                )
            }
        } else {
            val title = detailsActivity.getString(R.string.appt_details_cancel_appt)
            detailsActivity.openWebPage(
                title,
                externalUrlCancelBtn
            )
            // Runs right after the page is opened, not when the user comes back from it.
            detailsActivity.loadApptDetails()
        }
    }
}
