/*
 * Shows the account screen with avatar, name, masked ID, unread-message badge and settings links,
 * all drawn from the view model's userProfile. onViewReady registers a local broadcast receiver,
 * wires clicks that open other activities, styles the badge, observes isSuccess and, after 250 ms,
 * shows progress and requests the profile through a UserProfileCallback. When isSuccess becomes
 * true the observer hides progress and rebuilds the screen from userProfile. An
 * update_main_account_intent broadcast repeats the request, and onDestroy unregisters that
 * receiver.
 */
package app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.AbstractProfileBinding
import app.binding.ImageBindingBase
import app.cuckoo.inject.IntentFactory
import app.ui.callback.UserProfileCallback
import app.ui.dialog.SettingsLinkClickHandler
import app.ui.dialog.loadGothamBook
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.applyTint
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.utility.runDelayedOnMainHandler
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.ui.activity.settings.AddressBookActivity
import com.peltator.cuckoo.ui.activity.settings.EditProfileActivity
import com.peltator.cuckoo.ui.activity.settings.SettingsActivity
import com.peltator.cuckoo.ui.viewmodel.MainAccountFragmentViewModel

class MainAccountFragment : Hilt_MainAccountFragment() {
    private val binding by fragmentViewBinding({ DataBindingUtil.bind<AbstractProfileBinding>(it) })

    /**
     * Holds the Lazy returned by viewModels, not the view model itself, so each use reads .value.
     */
    val accountViewModel = viewModels<MainAccountFragmentViewModel>()

    /**
     * Any broadcast it gets sends the same profile request as the delayed first load.
     */
    private val accountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            accountViewModel.value.accountRepository.getUserProfile(UserProfileCallback(accountViewModel.value))
        }
    }

    override fun onViewReady() {
        // Only intents with action update_main_account_intent sent through LocalBroadcastManager
        // reach accountReceiver.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            accountReceiver, IntentFilter("update_main_account_intent")
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.notificationBadge.setOnClickWithDebounce {
            // Only a MainHomeActivity host switches tabs; under any other activity the tap does
            // nothing.
            if (baseActivity is MainHomeActivity) {
                (baseActivity as MainHomeActivity).selectTab(3)
            }
        }
        binding.profileLayout.setOnClickWithDebounce {
            // Each of these rows opens its activity with an empty extras Bundle.
            val intent = IntentFactory.create(baseActivity, AddressBookActivity::class.java).putExtras(Bundle())
            baseActivity.startActivity(intent)
        }
        binding.badgeLayout.setOnClickWithDebounce {
            val intent = IntentFactory.create(baseActivity, EditProfileActivity::class.java).putExtras(Bundle())
            baseActivity.startActivity(intent)
        }
        binding.actionLayout.setOnClickWithDebounce {
            val intent = IntentFactory.create(baseActivity, RewardsPointLogActivity::class.java).putExtras(Bundle())
            baseActivity.startActivity(intent)
        }
        binding.contentLayout.setOnClickWithDebounce {
            val intent = IntentFactory.create(baseActivity, SettingsActivity::class.java).putExtras(Bundle())
            baseActivity.startActivity(intent)
        }

        binding.notificationBadge.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_notification_24))
        binding.notificationBadge.setVisible()
        binding.notificationBadge.applyTint(baseActivity.loadColor(com.lanvafen.core.R.color.white))

        // The counter starts at 0 and takes unreadMsgNo once a profile loads.
        binding.notificationBadge.setShowCounter(true)
        binding.notificationBadge.setBadgeValue(0)
        binding.notificationBadge.setBadgeOvalAfterFirst(true)
        binding.notificationBadge.setBadgeTextSize(8f)
        binding.notificationBadge.setBadgeTextFont(baseActivity.loadGothamBook())
        binding.notificationBadge.setBadgeTextColor(baseActivity.loadColor(com.lanvafen.core.R.color.white))
        binding.notificationBadge.setBadgePadding(1)
        binding.notificationBadge.setBadgeBackground(baseActivity.loadDrawable(R.drawable.bg_cart_badge))
        binding.notificationBadge.setLimitBadgeValue(true)

        // A false value leaves progress and views as they are.
        accountViewModel.value.isSuccess.observe(this) {
            if (it) {
                hideProgressIfVisible()

                // A null userProfile leaves the old views in place even though progress is already
                // hidden.
                accountViewModel.value.userProfile?.let {
                    Glide
                        .with(this)
                        .load(it.profilePicUrl)
                        .into(binding.avatarImage)

                    // INVISIBLE rather than gone keeps the arrow's space in the layout when
                    // isPasseKyc is false.
                    if (it.isPasseKyc) {
                        binding.arrowImage.setVisible()
                    } else {
                        binding
                            .arrowImage.visibility = View.INVISIBLE
                    }
                    binding.subtitleText.text = it.name
                    binding.nameText.text = getString(
                        R.string.label_general_cuckoo_id,
                        it.maskNRIC
                    )

                    binding.notificationBadge.setBadgeValue(it.unreadMsgNo)

                    // Clears the previous load's rows so repeated successes do not stack duplicate
                    // settings items.
                    binding.menuLayout.removeAllViews()

                    for (data in accountViewModel.value.settingsLinks) {
                        // Inflated with attachToRoot false and then added once by addView, so each
                        // row gets menuLayout's layout params without being attached twice.
                        binding.menuLayout.addView(
                            DataBindingUtil
                                .inflate<ImageBindingBase>(
                                    LayoutInflater.from(baseActivity), R.layout.view_settings_item, binding.menuLayout, false
                                ).apply {
                                    textView.text = data.label
                                    // Each row's handler captures its own data, so a click acts on
                                    // that row's link.
                                    rootLayout.setOnClickWithDebounce { SettingsLinkClickHandler(baseActivity, data).invoke(it) }
                                }.root
                        )
                    }
                }
            }
        }

        // The first profile request waits 250 ms on the main handler, then shows progress before
        // calling the repository.
        runDelayedOnMainHandler(250) {
            showProgressIfVisible()

            accountViewModel.value.accountRepository.getUserProfile(UserProfileCallback(accountViewModel.value))
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from getting broadcasts after
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(accountReceiver)

        super.onDestroy()
    }
}
