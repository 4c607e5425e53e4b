/*
 * Shows a new ApptDetailActionsSheet each tap, using the details activity's fragment manager and
 * the sheet's tag.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.view.View
import app.ui.home.ApptDetailActionsSheet

class ShowDialogClickListener(private val detailsActivity: ApptDetailsActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        ApptDetailActionsSheet().let {
            it.show(detailsActivity.supportFragmentManager, it.tag)
        }
    }
}
