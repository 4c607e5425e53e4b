/*
 * Runs one appointment extra button. It treats the link as an email address, a phone number or a
 * web page, checking those flags in that order, and acts through the sheet's host activity.
 */
package app.ui.home

import com.lanvafen.core.context.dialPhone
import com.lanvafen.core.context.sendEmail
import com.peltator.cuckoo.network.model.ApptDetailOtherButtonData

class OtherButtonClickAction(
    private val otherButton: ApptDetailOtherButtonData,
    private val fragment: ApptDetailActionsSheet,
) : () -> Unit {

    override fun invoke() {
        val otherButtonTarget = otherButton.otherBtnLink

        // If none of the three flags is set, the click does nothing.
        if (otherButton.isEmail) {
            fragment.getApptActivity().sendEmail(otherButtonTarget)
        } else if (otherButton.isTel) {
            fragment.getApptActivity().dialPhone(otherButtonTarget)
        } else if (otherButton.isUrl) {
            fragment.getApptActivity()
                .openWebPage(otherButton.otherBtnDisplayName, otherButtonTarget)
        }
    }

}
