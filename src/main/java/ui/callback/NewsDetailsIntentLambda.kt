/*
 * No-argument action that opens NewsDetailsActivity from the home activity and passes the
 * notification id, which may be null, as a string extra.
 */
package ui.callback

import android.content.Intent
import android.os.Bundle
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity

class NewsDetailsIntentLambda(
    private val activity: MainHomeActivity,
    private val notificationId: String?
) : () -> Unit {
    override fun invoke() {
        // The target is set by explicit class, so no Intent resolution by action is involved.
        val intent = Intent().setClass(activity, NewsDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("notification_id_extras", notificationId)
        intent.putExtras(bundle)
        this.activity.startActivity(intent)
    }
}
