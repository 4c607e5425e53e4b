package app.cuckoo.inject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.auth.SuccessVerifyProfileActivity

class EkycResultRedirect(
    private val activity: BaseActivity<*>,
    private val intent: Intent?
) : () -> Unit {
    override fun invoke() {
        if (!activity.isResumed) {
            return
        }
        val launchIntent = intent ?: return
        // Reads the URI that the deeplinkdispatch library stores as an intent extra.
        val deepLinkUri = Uri.parse(launchIntent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI"))
        if (deepLinkUri.scheme != "cuckoo-plus" || deepLinkUri.host != "ekyc") {
            return
        }
        // A missing parameter gives false; any value other than "false" or "0" counts as true.
        val success = deepLinkUri.getBooleanQueryParameter("success", false)
        activity.startActivity(
            IntentFactory.create(activity, SuccessVerifyProfileActivity::class.java).putExtras(
                Bundle().apply {
                    putBoolean("verification_success_extras", success)
                }
            )
        )
    }
}
