/*
 * Shows a page whose title and URL come from intent extras, in a WebView with JavaScript and DOM
 * storage on. Each page start and finish is logged. A navigation to the payment result link
 * becomes an intent for PaymentSuccessfulActivity, carrying the success flag, email and amount,
 * and then this screen closes. Back presses walk the page history before leaving.
 */
package com.peltator.cuckoo.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.logValueFlow
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.billing.PaymentSuccessfulActivity

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : BaseActivity<WebViewBinding>(R.layout.activity_web_view) {

    var pageTitle: String = ""

    var pageUrl: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onIntentExtras(intentExtras: Bundle?) {
        if (intentExtras != null) {
            pageTitle = intentExtras.getString("web_view_title_extras", "")
            pageUrl = intentExtras.getString("web_view_url_extras", "")
            intentExtras.getBoolean("web_view_is_payment_extras", false)
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        setupTopBar(getBinding().topBar, false, pageTitle, true)
        // This calls the activity's own back handling directly, so the top bar button skips the
        // page history that the overridden onBackPressed walks.
        getBinding().topBar.leftImage.setOnClickWithDebounce { super.onBackPressed() }
        val settings = getBinding().webView.settings
        settings.setSupportZoom(false)
        settings.setSupportMultipleWindows(false)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setDomStorageEnabled(true)
        // With overview mode, pages lay out at their declared viewport width and open zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        // Pinch zoom through the built-in controls stays available, while the on-screen zoom
        // buttons are hidden.
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        getBinding().webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                logValueFlow(url, "WebViewUrlStarted")
                val safeUrl = url ?: ""
                if (safeUrl.isNotEmpty()) {
                    // Intercept the payment result deep link and show the result screen
                    val uri = Uri.parse(safeUrl)
                    if ("cuckoo-plus" == uri.scheme && "payment" == uri.host) {
                        // A missing parameter gives false, as does the value "false" or "0"; any
                        // other value gives true.
                        val isSuccessful = uri.getBooleanQueryParameter("success", false)
                        val email = uri.getQueryParameter("email")
                        val amount = uri.getQueryParameter("amout")
                        val paymentIntent = Intent()
                            .setClass(this@WebViewActivity, PaymentSuccessfulActivity::class.java)
                            .putExtras(
                                Bundle().apply {
                                    putBoolean("billing_payment_success_extras", isSuccessful)
                                    putString("billing_payment_email_extras", email)
                                    putString("billing_payment_amount_extras", amount)
                                }
                            )
                        startActivity(paymentIntent)
                        // Finishing here means back from the result screen does not return to this
                        // web page.
                        finish()
                    }
                }
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                logValueFlow(url, "WebViewUrlFinished")
            }
        })
        getBinding().webView.loadUrl(pageUrl)
    }

    /**
     * Steps back through the WebView history first, and leaves the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
