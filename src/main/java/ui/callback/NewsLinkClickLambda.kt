/*
 * Click handler for a news link. The clicked view is ignored, and the choice between external and
 * in-app opening is fixed when the object is built, from the flag, url and detail data passed in.
 */
package ui.callback

import android.view.View
import app.ui.dialog.LinkUtils
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity

class NewsLinkClickLambda(
    private val openInExternalBrowser: Boolean,
    private val activity: NewsDetailsActivity,
    private val url: String,
    private val data: NotificationDetailData
) : (View) -> Unit {
    override fun invoke(it: View) {
        // An external-browser link opens in Chrome; others get openWebPage with data.label01.
        if (openInExternalBrowser) {
            LinkUtils.openUrlInChrome(activity, url)
        } else {
            activity.openWebPage(data.label01, url)
        }
    }
}
