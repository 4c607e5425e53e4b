/*
 * Signs a user in with an identifier and a PIN, then routes them by flags on the stored user data.
 * The session is started first, and the sign-in form, its links and the saved banner are set up.
 * The username field is shared state: it is filled from the launch extras, replaced by each valid
 * attempt, and forwarded to the security-question screen. A true result on isSuccess triggers the
 * routing, and a false one is ignored.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.callback.LoginCallback
import com.lanvafen.core.extension.loadImageUrl
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.DoneActionListener
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.LoginActivityViewModel
import com.peltator.cuckoo.di.AppComponent
import app.binding.EditFormBinding
import app.auth.LoginActivityBase
import session.UserSessionHelper

class LoginActivity : LoginActivityBase<EditFormBinding>() {

    private val viewModel: LoginActivityViewModel by viewModels()

    /**
     * The identifier comes from the extras at start and from the last submitted attempt after
     * that. It is not read back from the text field.
     */
    private var username: String = ""

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let {
            // This key is separate from the reset flow's key, so the two flows do not share
            // extras.
            username = it.getString("login_register_username_extras", "")
        }
    }

    override fun setupViews() {
        // The session is started before the preferences below are read from it.
        UserSessionHelper.initSession()
        with(binding) {
            submitButton.setOnClickWithDebounce {
                attemptLogin()
            }
            hintText.setOnClickWithDebounce {
                // No extras are added, so the forgot-password screen starts with an empty field.
                Intent().setClass(this@LoginActivity, ForgotPasswordActivity::class.java)
                        .putExtras(Bundle().apply {

                        })
                        .let { startActivity(it) }
            }
            titleText.setOnClickWithDebounce {
                Intent().setClass(this@LoginActivity, RegisterActivity::class.java)
                        .putExtras(Bundle().apply {

                        })
                        .let { startActivity(it) }
            }
            // The done key on the PIN field submits through the same path as the button.
            remarkEditText.setOnEditorActionListener(DoneActionListener {
                attemptLogin()
            })
        }
        // A missing preference becomes "", so both null and an empty URL skip loading the image.
        val bannerUrl = UserSessionHelper.getSession().preferences
                .getString("loginBannerUrl", null)
                ?: ""
        if (bannerUrl.isNotEmpty()) {
            binding.iconImage.loadImageUrl(bannerUrl)
        }
        // This prefills the identifier field with the username from the extras, or with "" when
        // there was none.
        binding.searchEditText.setText(username)

        viewModel.isLoading.observe(this) {
            if (it)
                showLoading()
            else
                hideLoading()
        }

        viewModel.isSuccess.observe(this, Observer {
            if (it) {
                // Fails fast when the app component has not been set up
                if (AppComponent.instance == null) {
                    throw VerifyError("component is not initialized.")
                }
                // Null user data means no navigation happens. The checks are ordered: an update
                // request wins over logout, logout over the security questions, and those over a
                // pending eKYC, before home is reached.
                AppComponent.userDataStore.getUserData()?.apply {
                    when {
                        isRequestUpdateApp -> {
                            showUpdateDialog()
                        }
                        isRequestLogOut -> {
                            logout()
                        }
                        isPendingSecurity -> {
                            // The security questions come before home; answering them from login
                            // clears the flag and moves on to home.
                            Intent().setClass(this@LoginActivity, SecurityQuestionActivity::class.java)
                                    .putExtras(Bundle().apply {
                                        // This flag tells the security-question screen that it was
                                        // opened from login and not from registration.
                                        putBoolean("register_security_is_from_login_extras", true)
                                        putString("register_security_username_extras", username)
                                    })
                                    .let { startActivity(it) }
                        }
                        isPendingEkyc -> {
                            showEkyc(LoginActivityAction(this@LoginActivity))
                        }
                        else -> {
                            navigateToHome()
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The session helper's current activity is cleared on every resume of this screen.
        UserSessionHelper.setCurrentActivity(null)
    }

    /**
     * Both fields must be non-empty; neither is trimmed.
     */
    private fun attemptLogin() {
        val nric = binding.searchEditText.text.toString()
        val pin = binding.remarkEditText.text.toString()
        if (nric.isNotEmpty() && pin.isNotEmpty()) {
            // The username is replaced only on a valid attempt. For example, a field prefilled
            // with "A" and edited to "B" sends "B" to the security screen.
            username = nric
            viewModel.isLoading.postValue(true)
            // The callback gets the identifier as well as the view model.
            viewModel.userRepository.login(nric, pin, LoginCallback(viewModel, nric))
        } else {
            showToast(getString(R.string.label_login_need_fill), this)
        }
    }
}
