/*
 * Sets a new password for the username passed in the extras. The submit click checks the two
 * inputs and starts the repository reset, with a callback built on the view model. Two LiveData
 * observers react to the results: one drives the loading overlay, and a true reset result moves on
 * to the success screen.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.auth.ResetPasswordActivityBase
import callback.ResetPasswordCallback
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.ForgotPasswordActivityViewModel
import app.binding.FormInputBinding

class ResetPasswordActivity : ResetPasswordActivityBase<FormInputBinding>() {

    private val viewModel: ForgotPasswordActivityViewModel by viewModels()

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            // A bundle without this key yields the default rather than null, so the username is
            // never null.
            viewModel.username = getString("reset_password_username_extras", "")
        }
    }

    override fun setupViews() {
        // Initialize layout view components.
        setLightStatusBar()
        setupTopBar(binding.header)
        binding.submitButton.setOnClickWithDebounce {
            // The new password comes from the second input and the confirmation from the first.
            // Only the new password is sent.
            val newPassword = binding.secondInput.text.toString()
            val replyPassword = binding.firstInput.text.toString()
            // The empty check comes first: if either field is blank, the empty warning is shown
            // even when the two values also differ.
            if (newPassword.isNotEmpty() == true && replyPassword.isNotEmpty() == true) {
                if (newPassword == replyPassword) {
                    // The loading overlay is raised before the request. It is lowered only when
                    // isLoading is set false again.
                    viewModel.isLoading.value = true
                    viewModel.accountRepository.resetPassword(
                        viewModel.username,
                        newPassword,
                        ResetPasswordCallback(viewModel)
                    )
                } else {
                    showToast(getString(R.string.reset_password_not_same_warning), this)
                }
            } else {
                showToast(getString(R.string.reset_password_empty_warning), this)
            }
        }

        // Observe the LiveData field.
        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // Observe the LiveData field.
        viewModel.resetPasswordLiveData.observe(this) {
            // A false result does nothing here, so the user stays on the form.
            if (it) {
                Intent()
                    .setClass(this, PasswordResetSuccessActivity::class.java)
                    .putExtras(Bundle().apply {

                    }).also {
                        startActivity(it)
                        // Finishing removes this screen, so back from the success screen cannot
                        // return to the form.
                        finish()

                    }
            }
        }
    }
}
