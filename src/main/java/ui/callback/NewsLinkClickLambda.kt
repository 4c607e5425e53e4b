package ui.callback

import android.view.View
import app.ui.dialog.LinkUtils
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity

class NewsLinkClickLambda(
    private val loggedIn: Boolean,
    private val activity: NewsDetailsActivity,
    private val url: String,
    private val data: NotificationDetailData
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Logged-in users get the link in Chrome; others get openWebPage with data.label01.
        if (loggedIn) {
            LinkUtils.openUrlInChrome(activity, url)
        } else {
            activity.openWebPage(data.label01, url)
        }
    }
}
