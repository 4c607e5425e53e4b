/*
 * Handles a click on a settings link by picking one action from its type flags, checked in the
 * order email, phone, then URL, so a link with several flags takes only the first match, and one
 * with none does nothing.
 */
package app.ui.dialog

import android.view.View
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.context.dialPhone
import com.lanvafen.core.context.sendEmail
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.SettingsLinkData

class SettingsLinkClickHandler(private val activity: BaseActivity<*>,private val settingsLink: SettingsLinkData) : kotlin.jvm.functions.Function1<View, Unit> {
    override fun invoke(it: View) {
        if (settingsLink.isEmail) {
            try {
                activity.sendEmail(settingsLink.value)
            } catch (e: Exception) {
                // Any exception from launching email becomes a user message instead of
                // propagating; the dialer branch does the same.
                activity.showMessage(activity.getString(R.string.label_error_email))
            }
        } else if (settingsLink.isPhone) {
            try {
                activity.dialPhone(settingsLink.value)
            } catch (e: Exception) {
                activity.showMessage(activity.getString(R.string.label_error_dialer))
            }
        } else if (settingsLink.isUrl) {
            if (settingsLink.viewByExternalBrowser) {
                LinkUtils.openUrlInChrome(activity, settingsLink.value)
            } else {
                activity.openWebPage(settingsLink.label, settingsLink.value)
            }
        }
    }
}
