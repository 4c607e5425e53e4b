/*
 * Reads the identifier the user typed and opens AuthCodeActivity with it as the username. No view
 * model or network call is involved; the code request itself starts in AuthCodeActivity.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import app.binding.ForgotPasswordBinding
import app.auth.ForgotPasswordActivityBase

class ForgotPasswordActivity : ForgotPasswordActivityBase<ForgotPasswordBinding>() {

    override fun setupViews() {
        setLightStatusBar()
        with(binding) {
            setupTopBar(topBar)
            requestButton.setOnClickWithDebounce {
                val nric = nricEditText.text.toString()
                // The text is not trimmed. The extras carry no isRegister flag, so
                // AuthCodeActivity reads false and runs the reset flow, which requests the code on
                // open.
                if (nric.isNotEmpty()) {
                    Intent().setClass(this@ForgotPasswordActivity, AuthCodeActivity::class.java)
                            .putExtras(Bundle().apply {
                                // This key must match the key AuthCodeActivity reads in
                                // onIntentExtras.
                                putString("reset_password_username_extras", nric)
                            })
                            .let { startActivity(it) }
                } else {
                    showToast(getString(R.string.forgot_password_empty_warning), this@ForgotPasswordActivity)
                }
            }
        }
    }
}
