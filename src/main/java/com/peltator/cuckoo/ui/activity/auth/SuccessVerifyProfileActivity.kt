/*
 * Shows the result of a profile verification, with the outcome passed as a boolean extra. On setup
 * it broadcasts a local intent to update the main account. It then picks an icon, a main text and
 * an optional label from the outcome. The label view is hidden whenever the chosen label is empty,
 * as it is on success.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import app.binding.ProductItemBinding

class SuccessVerifyProfileActivity :
    BaseActivity<ProductItemBinding>(R.layout.activity_success_verify_profile) {

    private var verificationSuccess = false
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            // A missing extra or bundle leaves this false, so the failure layout is shown.
            verificationSuccess = getBoolean("verification_success_extras", false)
        }
    }

    override fun setupViews() {
        // Initialize layout view components.
        setLightStatusBar()
        Intent("update_main_account_intent").also {
            // The broadcast is sent on every setup, whatever the verification result.
            LocalBroadcastManager.getInstance(this).sendBroadcast(it)
        }
        setupTopBar(binding.topBarBinding, false, getString(R.string.verify_profile_title), true)
        // On success the label is an empty string, which the check below uses to hide the label
        // view.
        val (imageResId, text, label) = if (verificationSuccess) {
            Triple(
                R.drawable.ic_verify_success,
                getString(R.string.verify_profile_success_desc),
                ""
            )
        } else {
            Triple(
                R.drawable.ic_verify_fail,
                getString(R.string.verify_profile_failed_title),
                getString(R.string.verify_profile_failed_desc)
            )
        }

        with(binding) {
            iconView.setImageDrawable(loadDrawable(imageResId)) // Set image first.
            textView.setText(text) // Set text.
            labelView.apply {
                if (label.isNotEmpty()) {
                    setVisible() // Make visible if there's text.
                    setText(label) // Set text.
                } else {
                    this.setGone() // Hide if no text.
                }
            }
        }
    }
}
