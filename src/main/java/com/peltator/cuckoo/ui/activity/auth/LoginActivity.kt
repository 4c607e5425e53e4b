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
import component.AppComponent
import app.binding.EditFormBinding
import form.AuthEditFormActivity
import session.UserSessionHelper

class LoginActivity : AuthEditFormActivity<EditFormBinding>() {

    private val viewModel: LoginActivityViewModel by viewModels()

    private var username: String = ""

    /**
     * Pre-fills the username when the caller supplies one. Otherwise it stays empty.
     */
    override fun readExtras(bundle: Bundle?) {
        bundle?.let {
            username = it.getString("login_register_username_extras", "")
        }
    }

    override fun initViews() {
        // Must run before the banner lookup below, which reads from getSession().
        UserSessionHelper.initSession()
        with(binding) {
            prepareLayout()
            loginSignInMb.setOnClickWithDebounce {
                attemptLogin()
            }
            loginForgotPasswordMtv.setOnClickWithDebounce {
                Intent().setClass(this@LoginActivity, ForgotPasswordActivity::class.java)
                        .putExtras(Bundle().apply {

                        })
                        .let { startActivity(it) }
            }
            loginRegisterMtv.setOnClickWithDebounce {
                Intent().setClass(this@LoginActivity, RegisterActivity::class.java)
                        .putExtras(Bundle().apply {

                        })
                        .let { startActivity(it) }
            }
            // The keyboard's done action goes through the same validation as the sign-in button.
            loginPasswordTiet.setOnEditorActionListener(DoneActionListener {
                attemptLogin()
            })
        }
        // A missing preference and an empty URL both leave the header image untouched.
        val bannerUrl = UserSessionHelper.getSession().preferences
                .getString("loginBannerUrl", null)
                ?: ""
        if (bannerUrl.isNotEmpty()) {
            binding.loginHeaderImg.loadImageUrl(bannerUrl)
        }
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
                // request wins over logout, and logout wins over a pending eKYC, before home is
                // reached.
                AppComponent.userDataStore.getUserData()?.apply {
                    when {
                        isRequestUpdateApp() -> {
                            navigateToAppUpdate()
                        }
                        isRequestLogOut() -> {
                            logout()
                        }
                        isPendingEkyc() -> {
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
        // Cleared on every resume, including a return from a screen launched here.
        UserSessionHelper.setCurrentActivity(null)
    }

    private fun attemptLogin() {
        val nric = binding.searchEditText.text.toString()
        val pin = binding.loginPasswordTiet.text.toString()
        // Both fields are required. The entered username is handed to the callback along with the
        // view model.
        if (nric.isNotEmpty() && pin.isNotEmpty()) {
            viewModel.isLoading.postValue(true)
            viewModel.repository.login(nric, pin, LoginCallback(viewModel, nric))
        } else {
            showToast(getString(R.string.label_login_need_fill), this)
        }
    }
}
