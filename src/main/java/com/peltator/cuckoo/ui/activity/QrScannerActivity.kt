/*
 * Scans codes with the camera and opens a scanned link only when its host belongs to an allowed
 * domain list. The scanner is built in setupViews, started in onResume and released in onPause, so
 * setupViews must run first. Accepted links stop the preview and close the screen, while rejected
 * ones show a warning and scanning continues.
 */
package com.peltator.cuckoo.ui.activity

import android.net.Uri
import app.binding.AbstractScannerBinding
import app.cuckoo.inject.BaseActivity
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import app.util.validQrDomains

class QrScannerActivity : BaseActivity<AbstractScannerBinding>(
    R.layout.activity_qr_scanner
) {

    lateinit var codeScanner: CodeScanner

    override fun setupViews() {
        setLightStatusBar()
        binding.apply {
            overlayImage.setOnClickWithDebounce { onBackPressed() }
            scannerView.setOnClickWithDebounce { codeScanner.startPreview() }
            codeScanner = CodeScanner(this@QrScannerActivity, scannerView)
            // The result is handled on the UI thread because it shows toasts and starts another
            // screen.
            codeScanner.decodeCallback = DecodeCallback { result ->
                this@QrScannerActivity.runOnUiThread {
                    val domainList = validQrDomains()
                    val linkResults = result.text.replace("www.", "")
                    val host = linkHost(linkResults)
                    // This matches the exact domain or any subdomain. With example.com allowed,
                    // news.example.com passes, but badexample.com fails because the dot is
                    // required.
                    val isValid = host != null && domainList.any { domain ->
                        val allowed = domain.lowercase()
                        host == allowed || host.endsWith(".$allowed")
                    }
                    if (isValid) {
                        codeScanner.stopPreview()
                        this@QrScannerActivity.openWebPage("", linkResults)
                        this@QrScannerActivity.finish()
                    } else {
                        showToast(this@QrScannerActivity.getString(R.string.qr_scanner_invalid_warning),
                            this@QrScannerActivity)
                    }
                }
            }
            codeScanner.formats = CodeScanner.ALL_FORMATS
            codeScanner.autoFocusMode = AutoFocusMode.SAFE
            // Continuous mode keeps decoding, so an invalid code held in view can show the warning
            // again.
            codeScanner.scanMode = ScanMode.CONTINUOUS
            codeScanner.isAutoFocusEnabled = true
            codeScanner.isFlashEnabled = false
        }
    }

    private fun linkHost(link: String): String? {
        val uri = Uri.parse(if (link.contains("://")) link.trim() else "https://${link.trim()}")
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return null
        return uri.host?.lowercase()
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
