/*
 * Confirms a finished password reset. The single button leads to login, and the back press is
 * overridden with an empty body.
 */
package com.peltator.cuckoo.ui.activity.auth

import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.peltator.cuckoo.R
import app.binding.ResetSuccessBaseBinding

class PasswordResetSuccessActivity :
        BaseActivity<ResetSuccessBaseBinding>(R.layout.activity_password_reset_success) {

    override fun setupViews() {
        setLightStatusBar()
        with(binding) {
            resetLoginButton.setOnClickWithDebounce {
                navigateToLogin()
            }
        }
    }

    /**
     * super is not called, so Back does nothing here and the button is the only way on.
     */
    override fun onBackPressed() {
        // Disabled
    }
}
