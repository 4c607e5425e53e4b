/*
 * Handles a reschedule tap. When there is no external URL, it opens AddApptActivity in reschedule
 * mode with the appointment id. Otherwise it opens the web page, leaves the details screen, and
 * broadcasts update_appt_list_intent with the refresh flag.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.ApptDetailButtonData

class RescheduleClickListener(
    private val buttonData: ApptDetailButtonData,
    private val detailsActivity: ApptDetailsActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {

        // takeIf keeps the string only when it is empty. The let block ends with startActivity,
        // which returns Unit rather than null, so run executes only when the URL is non-empty.
        buttonData.externalUrlRescheduleBtn.takeIf { it.isEmpty() }
            ?.let {
                val intent = Intent().setClass(detailsActivity, AddApptActivity::class.java)
                val bundle = Bundle().apply {
                    putString("appt_details_id_extras", detailsActivity.viewModel.apptId)
                    putBoolean("appt_details_is_reschedule_extras", true)
                }
                detailsActivity.startActivity(intent.putExtras(bundle))
            }
            ?: run {
                val title = detailsActivity.getString(R.string.appt_details_reschedule)
                detailsActivity.openWebPage(
                    title,
                    buttonData.externalUrlRescheduleBtn
                )
                detailsActivity.onBackPressed()
                Intent("update_appt_list_intent")
                    .apply {
                        putExtra("update_appt_list_refresh_extras", true)
                    }
                    .let {
                        // This is the same action ApptServiceActivity listens for, so that screen
                        // closes on its next resume.
                        LocalBroadcastManager.getInstance(detailsActivity).sendBroadcast(it)
                    }
            }

    }
}
