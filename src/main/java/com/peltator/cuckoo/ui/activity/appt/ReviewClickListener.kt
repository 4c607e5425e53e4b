/*
 * Opens the review button's external URL, using the button's display name as the page title.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.view.View
import com.peltator.cuckoo.network.model.ApptDetailButtonData

class ReviewClickListener(
    private val buttonData: ApptDetailButtonData,
    private val detailsActivity: ApptDetailsActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        detailsActivity.openWebPage(buttonData.reviewBtnDisplayName, buttonData.reviewBtnExternalUrl)
    }
}
