/*
 * Asks for a one-time code and checks it, for either registration or a password reset, chosen by
 * the isRegister flag read from the launch extras. The username and the flag are held on the
 * shared view model. Every request posts loading and passes a callback built around that view
 * model, and the LiveData observers react to the results. A confirmed code ends at login for
 * registration, or at ResetPasswordActivity for a reset.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.callback.ForgotPasswordCallback
import app.ui.callback.ForgotPasswordSuccessCallback
import callback.ResendCodeCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel
import app.binding.FormBinding
import app.auth.AuthCodeActivityBase
import app.ui.dialog.LinkUtils

class AuthCodeActivity : AuthCodeActivityBase<FormBinding>() {

    private val viewModel: ForgotPasswordActivityViewModel by viewModels()

    /**
     * A null bundle leaves the view model's own values. Keys that are missing give "" and false,
     * so a launch without the flag runs the reset flow.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let {
            // The same key is written by ForgotPasswordActivity and again below when starting
            // ResetPasswordActivity.
            viewModel.username = it.getString("reset_password_username_extras", "")
            viewModel.isRegister = it.getBoolean("reset_password_is_register_extras", false)
        }
    }

    override fun setupViews() {
        setLightStatusBar()
        with(binding) {
            setupTopBar(topBar)
            LinkUtils.makeClickableSpan(
                    this@AuthCodeActivity,
                    titleText,
                    getString(R.string.auth_code_request_again),
                    getString(R.string.auth_code_resend_request),
                    true
            ) {
                // Loading is switched on before the resend call, and the same isRegister flag is
                // passed so the repository sends the matching kind of code.
                viewModel.isLoading.postValue(true)
                viewModel.accountRepository.sendVerificationCode(
                        viewModel.username,
                        viewModel.isRegister,
                        ResendCodeCallback(viewModel)
                )
            }
            actionButton.setOnClickWithDebounce {
                // The text is not trimmed, so input made only of spaces, such as " ", passes the
                // empty check and is sent.
                val otpCode = binding.inputField.text.toString()
                if (otpCode.isNotEmpty()) {
                    // The code is stored on the view model first, and the repository call reads it
                    // back from there.
                    viewModel.otpCode = otpCode
                    viewModel.isLoading.postValue(true)
                    viewModel.accountRepository.verifyAuthCode(
                            viewModel.username,
                            viewModel.otpCode,
                            viewModel.isRegister,
                            ForgotPasswordSuccessCallback(viewModel)
                    )
                } else {
                    showToast(getString(R.string.auth_code_empty_warning), this@AuthCodeActivity)
                }
            }
        }

        viewModel.isLoading.observe(this) {
            if (it)
                showLoading()
            else
                hideLoading()
        }

        // Only a true value shows the confirmation dialog; false does nothing.
        viewModel.sendOtpLiveData.observe(this) {
            if (it) {
                createAlertDialog(
                        message = getString(R.string.auth_code_request_code_msg),
                        positiveText = getString(R.string.label_okay)
                )
            }
        }
        viewModel.verifyOtpLiveData.observe(this) {
            if (it) {
                // Registration stops at login here. A reset goes on to set a new password and
                // forwards the username under the shared key.
                if (viewModel.isRegister) {
                    navigateToLogin()
                } else {
                    Intent().setClass(this, ResetPasswordActivity::class.java)
                            .putExtras(Bundle().apply {
                                putString("reset_password_username_extras", viewModel.username)
                            })
                            .let { startActivity(it) }
                }
                // The activity finishes in both branches, so Back does not return to the code
                // screen.
                finish()
            }
        }

        // Only the reset flow requests a code as soon as the screen opens. In registration, a code
        // is requested here only through the resend link.
        if (!viewModel.isRegister) {
            viewModel.isLoading.postValue(true)
            viewModel.accountRepository.requestResetCode(ForgotPasswordCallback(viewModel), viewModel.username)
        }
    }
}
