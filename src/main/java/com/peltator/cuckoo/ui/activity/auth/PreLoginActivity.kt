/*
 * Runs a lookup step before login: the search button sends the typed text to the repository's
 * preLogin call. The result arrives through the view model's preLoginData and is shown in a
 * warning dialog whose proceed button routes the user onward. The view model holds the shared
 * state: isLoading drives the loading overlay and preLoginData opens the dialog, and both are
 * observed from setupViews. A banner image is loaded when the session's shared preferences hold a
 * URL, and each onResume clears the session's login banner.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.auth.PreLoginActivityBase
import callback.PreLoginCallback
import com.lanvafen.core.extension.loadImageUrl
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.PreLoginActivityViewModel
import app.binding.PreLoginWarningBindingBase
import app.binding.SearchBarBinding
import session.UserSessionHelper
import app.ui.dialog.DismissDialogClick
import app.ui.dialog.PreLoginRouteClick

class PreLoginActivity : PreLoginActivityBase<SearchBarBinding>() {

    private val viewModel by viewModels<PreLoginActivityViewModel>()

    override fun setupViews() {
        UserSessionHelper.refresh()
        // An empty query only shows a toast. Otherwise loading is switched on before the request,
        // so the overlay is up while the callback that was given the view model is pending.
        binding.searchButton.setOnClickWithDebounce {
            val query = binding.searchInputEditText.text.toString()
            if (query.isEmpty()) {
                showToast(getString(R.string.label_pre_login_need_fill), this)
            } else {
                viewModel.isLoading.value = true
                viewModel.repository.preLogin(PreLoginCallback(viewModel), query)
            }
        }

        val prefs = UserSessionHelper.prefs()
        // A missing key gives null, which is mapped to an empty string so the image view is left
        // untouched.
        val loginBannerUrl = prefs.sharedPreferences.getString("loginBannerUrl",null) ?: ""
        if(!loginBannerUrl.isEmpty()){
            binding.searchIcon.loadImageUrl(loginBannerUrl)
        }


        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        viewModel.preLoginData.observe(this) { res ->
            var contact = binding.searchInputEditText.text.toString()

            val message = res.messageDisplay
            val confirmText = res.btnDisplayText
            // The contact is read again from the input field when the result arrives, not when the
            // request was made. It is passed to the route action together with the response.
            val confirmClick = PreLoginRouteAction(res, this, contact)

            // Untitled, non-cancelable full-width warning dialog
            val inflated: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_pre_login_warning,
                null,
                false
            )
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog is not cancelable, so back presses and outside taps do not close it. The
            // close view and the proceed button are the only handlers wired here.
            dialog.setCancelable(false)
            dialog.setContentView(inflated.root)
            dialog.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // This cast needs dialog_pre_login_warning to produce a PreLoginWarningBindingBase
            // binding; otherwise it throws ClassCastException.
            val warningBinding = inflated as PreLoginWarningBindingBase
            // messageDisplay is parsed as HTML, so any tags in it render as formatting rather than
            // as text.
            warningBinding.titleView.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            warningBinding.proceedButton.text = confirmText
            warningBinding.proceedButton.setOnClickWithDebounce(PreLoginRouteClick(dialog, confirmClick)::invoke)
            warningBinding.closeView.setOnClickWithDebounce(DismissDialogClick(dialog)::invoke)
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every return to this screen, including the first one after setupViews, so
        // the login banner is reset to null each time.
        UserSessionHelper.setLoginBanner(null)

    }
}
