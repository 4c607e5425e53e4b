/*
 * Builds the settings screen: a version label, a helpdesk row that opens ChatActivity, a logout
 * row behind a confirmation dialog, and link rows that each open their URL. Logging out sets the
 * view model's isLoading flag and passes a SettingsActionCallback to authRepository.logout. A true
 * value on loadingState then clears the session and moves to login. Link rows are fetched with a
 * SettingsListCallback around the view model and drawn from whatever settingsLinks emits.
 */
package com.peltator.cuckoo.ui.activity.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.BuildConfig
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.ChatActivity
import com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel
import app.cuckoo.inject.BaseActivity
import app.binding.SettingsBinding
import androidx.databinding.DataBindingUtil
import app.binding.ImageBindingBase
import session.UserSessionHelper
import app.ui.callback.SettingsActionCallback
import app.ui.callback.SettingsListCallback

class SettingsActivity : BaseActivity<SettingsBinding>(R.layout.activity_settings) {

    val viewModel: SettingsActivityViewModel by viewModels()

    private val linkViews = mutableListOf<View>()

    override fun setupViews() {
        setLightStatusBar()

        setupTopBar(binding.topBar, false, getString(R.string.settings_title), true)

        binding.versionTextView.text = getString(R.string.label_version, BuildConfig.VERSION_NAME)

        binding.firstSettingsItem.apply {
            textView.text = getString(R.string.settings_helpdesk)

            rootLayout.setOnClickWithDebounce {
                startActivity(Intent().setClass(this@SettingsActivity,
                    ChatActivity::class.java).putExtras(Bundle()))
            }
        }

        binding.secondSettingsItem.apply {
            // INVISIBLE rather than GONE keeps the icon's space, so the logout text stays aligned
            // with the other rows.
            imageView.visibility = View.INVISIBLE
            textView.setTextColor(this@SettingsActivity.loadColor(R.color.red_500))
            textView.text = getString(R.string.settings_logout)

            rootLayout.setOnClickWithDebounce {
                // Only the positive action does anything: it turns on the loading overlay through
                // isLoading before calling logout. The negative action is empty.
                createAlertDialog(title = this@SettingsActivity.getString(R.string.settings_logout),
                    message = getString(R.string.settings_logout_confirmation),
                    positiveText = getString(R.string.label_okay),
                    positiveAction = { viewModel.isLoading.value = true; viewModel.authRepository.logout(SettingsActionCallback(viewModel)) },
                    negativeText = getString(R.string.label_cancel),
                    negativeAction = {}
                )
            }
        }

        // Maps each isLoading value onto the activity's loading overlay.
        viewModel.isLoading.observe(this) { isLoading ->

            if (isLoading) {
                showLoading()
            }
            else {
                hideLoading()
            }
        }

        // Each emission removes the link rows added by the previous one, then appends the new rows
        // to contentLayout.
        viewModel.settingsLinks.observe(this) { links ->
            linkViews.forEach { binding.contentLayout.removeView(it) }
            // Cleared so that linkViews holds only the rows from the latest emission, ready to be
            // removed on the next one.
            linkViews.clear()

            links.forEach { settingsLink ->
                val itemBinding = DataBindingUtil.inflate<ImageBindingBase>(LayoutInflater.from(this), R.layout.view_settings_item, binding.contentLayout, false).apply {
                    textView.text = settingsLink.label

                    rootLayout.setOnClickWithDebounce {
                        // The row's value is parsed as a URI and opened with ACTION_VIEW.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(settingsLink.value)))
                    }
                }
                binding.contentLayout.addView(itemBinding.root)
                linkViews.add(itemBinding.root)
            }
        }

        // Only a true value acts: the stored session is cleared before navigating to login, and
        // false is ignored.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                UserSessionHelper.clearSession(null)
                navigateToLogin()
            }
        }

        // Runs after the observers above are registered, once for each setupViews call.
        viewModel.settingsRepository.fetchSettingsLinksByUser(SettingsListCallback(viewModel))
    }

    companion object {
        const val defaultIndex = 0
    }
}
