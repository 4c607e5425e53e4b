/*
 * WebView client for news details. After each page finishes it requests a new layout of the
 * binding's error layout. It sends every navigation with a valid url to the activity's openWebPage
 * instead of loading it in this WebView.
 */
package ui.callback

import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBindingBase
import com.peltator.cuckoo.network.model.NotificationDetailData
import com.peltator.cuckoo.ui.activity.NewsDetailsActivity

class NewsWebViewClient(
    private val activity: NewsDetailsActivity,
    private val data: NotificationDetailData
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (activity.binding as WebViewBindingBase).errorLayout.requestLayout()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request becomes the string "null", which fails isValidUrl, so it falls through to
        // the default handling.
        val url: String = request?.url.toString()
        if (URLUtil.isValidUrl(url)) {
            activity.openWebPage(data.label01, url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
