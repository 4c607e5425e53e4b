/*
 * Runs a continuous camera code scanner and opens a decoded link in a web page when its host
 * matches one of the valid QR domains; otherwise it shows a warning toast. The scanner is built in
 * onViewReady, and onResume, onPause and onHiddenChanged all use it. The preview starts on the
 * first resume and whenever the fragment is shown again. Camera resources are released on pause or
 * hide, and the light status bar is switched to match each change. Tapping the scanner view
 * restarts the preview.
 */
package app.ui.home

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.binding.ScannerBinding
import app.cuckoo.inject.ActivityAwareFragment
import app.util.validQrDomains
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.Result
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.extension.clearLightStatusBar
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R

class QrScannerFragment : ActivityAwareFragment(R.layout.fragment_main_qr_scanner) {
    private val binding: ScannerBinding by fragmentViewBinding({ DataBindingUtil.bind<ScannerBinding>(it) })
    private lateinit var codeScanner: CodeScanner
    /**
     * Only the first onResume calls codeScanner.startPreview(). Afterwards that call happens only when the
     * fragment is shown again through onHiddenChanged.
     */
    private var firstResumePending = true

    override fun onViewReady() {
        binding.lifecycleOwner = viewLifecycleOwner

        // This lets the user restart the preview after a match has stopped it.
        binding.scannerView.setOnClickWithDebounce {
            codeScanner.startPreview()
        }

        codeScanner = CodeScanner(baseActivity, binding.scannerView).apply {
            val decodeCallback = QrResultHandler(this@QrScannerFragment)
            // Registers the callback, also on the decoder when the scanner is already initialized
            setDecodeCallback(decodeCallback)

            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // Continuous mode keeps decoding after a result, which is why a match stops the
            // preview explicitly.
            scanMode = ScanMode.CONTINUOUS
            isAutoFocusEnabled = true
            isFlashEnabled = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Releases the camera, stopping a running preview first
            codeScanner.releaseResources()
            baseActivity.clearLightStatusBar()
        } else {
            codeScanner.startPreview()
            baseActivity.setLightStatusBar()
        }
    }

    override fun onPause() {
        // Releases the camera, stopping a running preview first
        codeScanner.releaseResources()
        baseActivity.clearLightStatusBar()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (firstResumePending) {
            firstResumePending = false
            codeScanner.startPreview()
            baseActivity.setLightStatusBar()
        }
    }

    private class QrResultHandler(
        private val fragment: QrScannerFragment,
    ) : DecodeCallback {
        override fun onDecoded(result: Result) {
            // The work is posted through runOnUiThread so the preview stop, navigation and toast
            // all happen on the UI thread.
            fragment.baseActivity.runOnUiThread {
                val iterator = validQrDomains().iterator()

                var matchFound = 0
                val url = result.text.replace("www.", "")

                // The loop checks all domains with no early exit, and any single match sets the
                // flag.
                while (iterator.hasNext()) {
                    if (isAllowedHost(url, iterator.next())) {
                        matchFound = 1
                    }
                }

                if (matchFound != 0) {
                    fragment.codeScanner.stopPreview()
                    fragment.baseActivity.openWebPage("", url)
                } else {
                    showToast(fragment.getString(R.string.qr_scanner_invalid_warning), fragment.baseActivity)
                }
            }
        }

        private fun isAllowedHost(url: String, domain: String): Boolean {
            // Text with no parsable host, such as a string without a scheme, never matches.
            val host = Uri.parse(url).host?.lowercase() ?: return false
            // A bare domain name has no parsed host and is compared as it stands, while a full URL
            // contributes only its host.
            val allowed = (Uri.parse(domain).host ?: domain).lowercase()
            if (allowed.isEmpty()) return false
            // Accepts the exact host or a subdomain: with allowed shop.example, a.shop.example
            // matches but badshop.example does not.
            return host == allowed || host.endsWith(".$allowed")
        }
    }
}
