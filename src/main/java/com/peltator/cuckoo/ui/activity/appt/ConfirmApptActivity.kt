/*
 * Shows a confirmation card built from a JSON extra. The system back press is turned off, so the
 * got-it button is the only way to close the screen.
 */
package com.peltator.cuckoo.ui.activity.appt

import android.os.Bundle
import app.cuckoo.inject.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.ApptDetailCardData
import app.binding.ConfirmApptBaseBinding

class ConfirmApptActivity : BaseActivity<ConfirmApptBaseBinding>(
    R.layout.activity_confirm_appt
) {

    private var apptDetailCard: ApptDetailCardData? = null

    override fun onIntentExtras(bundle: Bundle?) {
        bundle ?: return
        // When the extra is missing or empty, the card stays null and is passed to the binding as
        // null.
        bundle.getString("appt_add_details_data_extras", "")
            .takeIf { it.isNotEmpty() }
            ?.let {
                val type = object : TypeToken<ApptDetailCardData>() {}.type
                apptDetailCard = Gson().fromJson<ApptDetailCardData>(it, type)
            }
    }

    override fun setupViews() {
        setLightStatusBar()

        getBinding().apply {
            apptCard.setApptDetailCard(apptDetailCard)
            gotItButton.setOnClickWithDebounce {
                // Calling super skips this class's no-op override and really closes the screen.
                super.onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        /*no implementation*/
    }

}
