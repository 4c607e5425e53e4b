/*
 * Hosts the main screen with five bottom tabs. setupViews labels five tab views from a list of nav
 * items, and selectTab tints the chosen tab and shows its fragment in one shared container. Each
 * tab's fragment is created once with the activity. It is shown again from the back stack by its
 * class-name tag, or else the visible fragments are hidden and it is added in two transactions.
 * The scan tab first needs camera permission and is selected again from onPermissionGranted.
 * setupViews also registers a local broadcast receiver, removed in onDestroy, and replays a stored
 * notification payload after a delay.
 */
package com.peltator.cuckoo.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.AbstractHomeTabsBinding
import app.binding.BadgeBinding
import app.cuckoo.inject.BaseActivity
import app.cuckoo.inject.EkycResultRedirect
import app.ui.callback.UserProfileCallback
import app.ui.home.MainAccountFragment
import app.ui.home.MainApptFragment
import app.ui.home.MainHomeFragment
import app.ui.home.NotificationInboxFragment
import app.ui.home.QrScannerFragment
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.applyTint
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.showFragmentByTag
import com.lanvafen.core.permission.PermissionUtil
import com.lanvafen.core.utility.runDelayedOnMainHandler
import com.lanvafen.core.utility.runDelayedOnMainLooper
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.HomeNavItem
import session.UserSessionHelper
import ui.callback.HomeNavItemClickLambda
import ui.callback.NewsDetailsIntentLambda

class MainHomeActivity : BaseActivity<AbstractHomeTabsBinding>(R.layout.activity_main_home) {

    /**
     * Written only by setAppInForeground and read only by isAppInForeground; nothing else in this
     * class changes it.
     */
    private var isInForeground: Boolean = false

    var navItems = arrayListOf<HomeNavItem>()

    /**
     * Must hold at least as many bindings as navItems, because setupViews looks it up by each nav
     * item's position.
     */
    var homeNNavViewList = arrayListOf<BadgeBinding>()

    /**
     * Built once per activity instance, so repeated selectTab calls find and reuse these same
     * fragments by tag instead of creating new ones.
     */
    val homeFragment: MainHomeFragment = MainHomeFragment()

    val appointmentFragment: MainApptFragment = MainApptFragment()

    val scanFragment: QrScannerFragment = QrScannerFragment()

    val inboxFragment: NotificationInboxFragment = NotificationInboxFragment()

    val accountFragment: MainAccountFragment = MainAccountFragment()

    override fun setupViews() {
        // Each broadcast matching this action makes the receiver below schedule a redirect with
        // the received intent.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            notificationReceiver,
            IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION")
        )

        // Fresh lists are built on each call, so a repeated setupViews does not append duplicate
        // items or bindings.
        navItems = arrayListOf<HomeNavItem>()
        navItems.add(HomeNavItem(0, getString(R.string.home_bottom_nav_home), R.drawable.ic_bottom_home))
        navItems.add(HomeNavItem(1, getString(R.string.home_bottom_nav_appointment), R.drawable.ic_bottom_appointment))
        navItems.add(HomeNavItem(2, getString(R.string.home_bottom_nav_scan), R.drawable.ic_bottom_scan))
        navItems.add(HomeNavItem(3, getString(R.string.home_bottom_nav_inbox), R.drawable.ic_bottom_inbox))
        // Each item's first argument equals its position, which is the index that selectTab uses
        // for that tab.
        navItems.add(HomeNavItem(4, getString(R.string.home_bottom_nav_account), R.drawable.ic_bottom_account))

        // Position i is labelled by navItems[i] and tinted by selectTab(i). In this order tab 0 is
        // binding.tabThree and tab 4 is binding.tabOne.
        homeNNavViewList = arrayListOf<BadgeBinding>()
        homeNNavViewList.add(binding.tabThree)
        homeNNavViewList.add(binding.tabTwo)
        homeNNavViewList.add(binding.tabFive)
        homeNNavViewList.add(binding.tabFour)
        homeNNavViewList.add(binding.tabOne)

        navItems.forEachIndexed { index, item ->
            val itemBinding = homeNNavViewList.get(index)

            itemBinding.badge.setImageDrawable(loadDrawable(item.image))
            itemBinding.label.text = item.name

            // Each tab's click goes through a debounced listener that is given this activity and
            // the tab's item.
            itemBinding.container.setOnClickWithDebounce(
                HomeNavItemClickLambda(this, item)
            )
        }
        // The home tab is highlighted and its fragment is added before any notification replay is
        // scheduled.
        selectTab(0)

        // A missing preference becomes an empty string, so the check below needs no null handling.
        val notifPageName = UserSessionHelper.session().preferences.getString("notifPageName", null) ?: ""
        val notifPageId = UserSessionHelper.session().preferences.getString("notifPageId", null) ?: ""

        // Example: name "notification" and id "42" schedule the news details action for "42" after
        // 500 ms. Any other name, or an empty id, leaves the payload stored and schedules nothing.
        if (notifPageName.isNotEmpty() && notifPageId.isNotEmpty() && notifPageName == "notification") {
            runDelayedOnMainHandler(
                delay = 500,
                action = NewsDetailsIntentLambda(this, notifPageId),
            )
            // The payload is cleared at once, before the delayed action runs. The id is already
            // held by the action, so the pending action still gets it, while a later setupViews
            // finds nothing to replay.
            UserSessionHelper.clearNotificationPayload()
        }
    }

    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The redirect is handed this activity and the broadcast's intent, and it runs on the
            // main looper 500 ms after the broadcast.
            runDelayedOnMainLooper(
                delay = 500,
                action = EkycResultRedirect(this@MainHomeActivity, intent),
            )
        }
    }

    /**
     * The camera permission asked for by the scan tab was granted: the scan tab is selected again,
     * through the same permission check as a tap on it.
     */
    override fun onPermissionGranted() {
        selectTab(2)
    }

    fun setAppInForeground(boolean: Boolean) {
        isInForeground = boolean
    }

    fun isAppInForeground(): Boolean {
        return isInForeground
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that the local broadcast manager no longer holds
        // this activity's receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    /**
     * Tints every tab view and then shows the fragment for tabIndex. An index outside 0 to 4 turns
     * every tab dark gray and leaves the container unchanged.
     */
    fun selectTab(tabIndex: Int) {
        // Example: selectTab(3) tints position 3, binding.tabFour, with cuckcoo_500 and the other
        // four with dark_gray. The tint comes before the permission check, so for tab 2 without
        // permission the highlight moves while the shown fragment stays.
        homeNNavViewList.forEachIndexed { i, itemBinding ->
            val colorRes = if (i == tabIndex) R.color.cuckcoo_500
            else R.color.dark_gray

            itemBinding.badge.applyTint(loadColor(colorRes))
            itemBinding.label.setTextColor(loadColor(colorRes))
        }

        when (tabIndex) {
            0 -> {
                val container = binding.tabContainer.id

                // Container Fragment
                val fragment = homeFragment
                // The simple class name also names the back stack entry in addToBackStack, which
                // is what the loop below searches for.
                val tag = fragment.javaClass.simpleName

                var isFragmentTransitioned = false
                try {
                    // Searches the back stack by entry name. The first match hands control to
                    // showFragmentByTag, and its Boolean result decides whether the add path is
                    // skipped.
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                            isFragmentTransitioned = showFragmentByTag(tag)
                            break
                        }
                    }

                    // Reached when no entry matches or showFragmentByTag returned false. The first
                    // transaction hides every fragment that is visible now. The second adds this
                    // fragment with its tag and pushes an entry under the same name, so the next
                    // selection takes the lookup path.
                    if (!isFragmentTransitioned) {
                        supportFragmentManager.beginTransaction().apply {

                            for (index in 0 until supportFragmentManager.fragments.size) {
                                val currentFragment = supportFragmentManager.fragments[index]
                                if (currentFragment.isVisible) {
                                    hide(currentFragment)
                                }
                            }

                            commit()
                        }
                        supportFragmentManager.beginTransaction().apply {
                            add(container, fragment, tag)
                            addToBackStack(tag)
                            commit()
                        }
                    }
                } catch (e: Exception) {
                }

            }

            // The appointment tab goes through the same lookup, hide and add steps as the home
            // tab.
            1 ->  {
                val container = binding.tabContainer.id

                // Container Fragment
                val fragment = appointmentFragment
                val tag = fragment.javaClass.simpleName

                var isFragmentTransitioned = false
                try {
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                            isFragmentTransitioned = showFragmentByTag(tag)
                            break
                        }
                    }
                    if (!isFragmentTransitioned) {
                        supportFragmentManager.beginTransaction().apply {

                            for (index in 0 until supportFragmentManager.fragments.size) {
                                val currentFragment = supportFragmentManager.fragments[index]
                                if (currentFragment.isVisible) {
                                    hide(currentFragment)
                                }
                            }

                            commit()
                        }
                        supportFragmentManager.beginTransaction().apply {
                            add(container, fragment, tag)
                            addToBackStack(tag)
                            commit()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            2 -> {
                val requiredPermission = PermissionUtil.cameraPermission

                // A result of 0 is PackageManager.PERMISSION_GRANTED. Only then is the scan
                // fragment shown, in the same way as the home tab.
                if (ContextCompat.checkSelfPermission(this, requiredPermission.name) == 0) {
                    val container = binding.tabContainer.id

                    // Container Fragment
                    val fragment = scanFragment
                    val tag = fragment.javaClass.simpleName

                    var isFragmentTransitioned = false
                    try {
                        for (i in 0 until supportFragmentManager.backStackEntryCount) {
                            if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                                isFragmentTransitioned = showFragmentByTag(tag)
                                break
                            }
                        }

                        if (!isFragmentTransitioned) {
                            supportFragmentManager.beginTransaction().apply {

                                for (index in 0 until supportFragmentManager.fragments.size) {
                                    val currentFragment = supportFragmentManager.fragments[index]
                                    if (currentFragment.isVisible) {
                                        hide(currentFragment)
                                    }
                                }

                                commit()
                            }
                            supportFragmentManager.beginTransaction().apply {
                                add(container, fragment, tag)
                                addToBackStack(tag)
                                commit()
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // The request is handed to checkPermissionRequired. A later grant reaches
                    // onPermissionGranted, which calls selectTab(2) again.
                    checkPermissionRequired(requiredPermission)
                }
            }

            // The inbox tab goes through the same lookup, hide and add steps as the home tab.
            3 ->  {
                val container = binding.tabContainer.id

                // Container Fragment
                val fragment = inboxFragment
                val tag = fragment.javaClass.simpleName

                var isFragmentTransitioned = false
                try {
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                            isFragmentTransitioned = showFragmentByTag(tag)
                            break
                        }
                    }

                    if (!isFragmentTransitioned) {
                        supportFragmentManager.beginTransaction().apply {

                            for (index in 0 until supportFragmentManager.fragments.size) {
                                val currentFragment = supportFragmentManager.fragments[index]
                                if (currentFragment.isVisible) {
                                    hide(currentFragment)
                                }
                            }

                            commit()
                        }
                        supportFragmentManager.beginTransaction().apply {
                            add(container, fragment, tag)
                            addToBackStack(tag)
                            commit()
                        }
                    }
                } catch (e: Exception) {
                }

                // An inbox left in edit mode is reset and its selection cleared on each selection.
                // isAdded stays false until the committed add has run, so the first selection
                // skips this block.
                if (inboxFragment.isAdded) {
                    if (inboxFragment.adapter.editMode) {
                        inboxFragment.resetSelectMode()
                        inboxFragment.adapter.clearSelection()
                    }
                }
            }

            4 ->  {
                val container = binding.tabContainer.id

                // Container Fragment
                val fragment = accountFragment
                val tag = fragment.javaClass.simpleName

                var isFragmentTransitioned = false
                try {
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        if (supportFragmentManager.getBackStackEntryAt(i).name == tag) {
                            isFragmentTransitioned = showFragmentByTag(tag)
                            break
                        }
                    }

                    if (!isFragmentTransitioned) {
                        supportFragmentManager.beginTransaction().apply {

                            for (index in 0 until supportFragmentManager.fragments.size) {
                                val currentFragment = supportFragmentManager.fragments[index]
                                if (currentFragment.isVisible) {
                                    hide(currentFragment)
                                }
                            }

                            commit()
                        }
                        supportFragmentManager.beginTransaction().apply {
                            add(container, fragment, tag)
                            addToBackStack(tag)
                            commit()
                        }
                    }
                } catch (e: Exception) {
                }

                // The user profile is fetched again each time the account tab is selected once the
                // fragment is added. Inside apply, this is the account view model, which is what
                // UserProfileCallback receives.
                if (accountFragment.isAdded) {
                    accountFragment.accountViewModel.value
                        .apply {
                            accountRepository.getUserProfile(UserProfileCallback(this))
                        }
                }
            }
        }
    }

}
