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
import app.binding.FragmentMainAccountBinding
import app.binding.ViewSettingsItemBinding
import app.cuckoo.inject.IntentFactory
import app.ui.callback.UserProfileCallback
import app.ui.dialog.SettingsLinkAction
import app.ui.dialog.TextUtils2
import com.bumptech.glide.Glide
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.context.getDimensionPixels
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

class MainAccountFragment : MainAccountFragment2() {
    private val binding by fragmentViewBinding(FragmentMainAccountBinding::bind)

    private val accountViewModel = viewModels<MainAccountFragmentViewModel>()

    /**
     * Any local broadcast with this action refetches the profile; the result reaches the screen
     * through the loadSuccess observer.
     */
    private val accountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            accountViewModel.value.accountRepository.execute(UserProfileCallback(accountViewModel.value))
        }
    }

    override fun onViewReady() {
        // Paired with the unregister in onDestroy; broadcasts must use exactly this action string
        // to reach the receiver.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            accountReceiver, IntentFilter("update_main_account_intent")
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.accountNotificationImg.setOnClickWithDebounce {
            // Only MainHomeActivity can switch tabs; in any other host the tap does nothing.
            if (baseActivity is MainHomeActivity) {
                (baseActivity as MainHomeActivity).selectTab(3)
            }
        }
        binding.accountAddressBookMainCl.setOnClickWithDebounce {
            val activity = baseActivity
            // Each menu entry opens its activity with an empty extras bundle.
            val intent = IntentFactory.create(activity, AddressBookActivity::class.java).putExtras(Bundle())
            activity.startActivity(intent)
        }
        binding.accountEditProfileMainCl.setOnClickWithDebounce {
            val activity = baseActivity
            val intent = IntentFactory.create(activity, EditProfileActivity::class.java).putExtras(Bundle())
            activity.startActivity(intent)
        }
        binding.accountRewardsPointsMainCl.setOnClickWithDebounce {
            val activity = baseActivity
            val intent = IntentFactory.create(activity, RewardsPointLogActivity::class.java).putExtras(Bundle())
            activity.startActivity(intent)
        }
        binding.accountSettingsMainCl.setOnClickWithDebounce {
            val activity = baseActivity
            val intent = IntentFactory.create(activity, SettingsActivity::class.java).putExtras(Bundle())
            activity.startActivity(intent)
        }

        binding.accountNotificationImg.setImageDrawable(baseActivity.loadDrawable(2131165407))
        binding.accountNotificationImg.setVisible()
        binding.accountNotificationImg.applyTint(baseActivity.getDimensionPixels(com.lanvafen.core.R.color.white))

        binding.accountNotificationImg.k()
        binding.accountNotificationImg.i(0)
        binding.accountNotificationImg.j()
        binding.accountNotificationImg.g(8f)
        binding.accountNotificationImg.f(TextUtils2.loadGothamBook(baseActivity))
        binding.accountNotificationImg.d(baseActivity.getDimensionPixels(com.lanvafen.core.R.color.white))
        binding.accountNotificationImg.c(1)
        binding.accountNotificationImg.a(baseActivity.loadDrawable(R.drawable.bg_cart_badge))
        binding.accountNotificationImg.b()

        // Only a true value updates the screen; a false one leaves the progress indicator showing
        // and the old content in place.
        accountViewModel.value.loadSuccess.observe(this) {
            if (it) {
                hideProgressIfVisible()

                accountViewModel.value.userProfile?.let {
                    Glide
                        .with(this)
                        .load(it.profilePicUrl)
                        .into(binding.avatarImage)

                    // INVISIBLE rather than GONE keeps the badge's space, so the text beside it
                    // doesn't shift between verified and unverified users.
                    if (it.isPasseKyc) {
                        binding.accountVerifiedImg.setVisible()
                    } else {
                        binding
                            .accountVerifiedImg.visibility = View.INVISIBLE
                    }
                    binding.subtitleText.text = it.name
                    binding.nameText.text = getString(
                        R.string.label_general_cuckoo_id,
                        it.maskNRIC
                    )

                    binding.accountNotificationImg.i(it.unreadMsgNo)

                    // Cleared first so every successful load rebuilds the menu instead of
                    // appending a second copy of the links.
                    binding.menuLayout.removeAllViews()

                    // One inflated row per settings link, in list order; an empty list leaves the
                    // menu blank.
                    for (data in accountViewModel.value.settingsLinks) {
                        binding.menuLayout.addView(
                            ViewSettingsItemBinding
                                .inflate(
                                    LayoutInflater.from(baseActivity)
                                ).apply {
                                    label.text = data.label
                                    settingsMainCl.setOnClickWithDebounce(SettingsLinkAction(baseActivity, data))
                                }.root
                        )
                    }
                }
            }
        }

        // Waits 250 ms, then shows progress and runs the same profile fetch the broadcast
        // triggers.
        runDelayedOnMainHandler(250) {
            showProgressIfVisible()

            accountViewModel.value.accountRepository.execute(UserProfileCallback(accountViewModel.value))
        }
    }

    override fun onDestroy() {
        // Undoes the registration from onViewReady so later broadcasts no longer trigger fetches
        // for this fragment.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(accountReceiver)

        super.onDestroy()
    }
}
