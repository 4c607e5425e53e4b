/*
 * Drives the home screen. onViewReady sets up the cart and option badges, the four option tiles
 * and the banner list, then observes the view model and asks it to refresh. Each successful
 * refresh reads user data from the AppComponent store to fill the badges and banners, then acts on
 * at most one account flag: update, logout or eKYC. A local broadcast with the action
 * update_main_home_intent triggers the same refresh; its receiver is registered in onViewReady and
 * removed in onDestroy. The popup splash check and the eKYC prompt are each gated by a flag, so
 * each runs at most once per fragment instance.
 */
package app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.HomeBannerCategoryAdapter
import app.binding.HomeBinding
import app.cuckoo.inject.IntentFactory
import app.cuckoo.inject.NoOpAction
import app.data.BannerSplashTypeToken
import app.ui.dialog.loadGothamBook
import com.google.gson.Gson
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.extension.applyTint
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.HomeBannerCategory
import com.peltator.cuckoo.network.model.HomeBannerData
import com.peltator.cuckoo.ui.activity.HomeViewAllRailActivity
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.PopupSplashActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.ui.viewmodel.MainHomeFragmentViewModel
import ru.nikartm.support.ImageBadgeView
import java.util.Calendar

class MainHomeFragment : Hilt_MainHomeFragment() {

    /**
     * Becomes true the first time eKYC is shown. Because isSuccess fires on every refresh, this
     * flag stops the prompt from reopening until a new fragment instance is created.
     */
    private var ekycPrompted = false

    /**
     * Makes checkForPopupSplashScreen do its work only on the first successful refresh, even
     * though later refreshes call it again.
     */
    private var popupChecked = false

    /**
     * Bound from the fragment's own view, so it may only be used once the view exists, as in
     * onViewReady and the observers it registers.
     */
    private val binding by fragmentViewBinding({ DataBindingUtil.bind<HomeBinding>(it) })

    val viewModel by viewModels<MainHomeFragmentViewModel>()

    /**
     * Created with the fragment, but its listener only reads baseActivity when a click happens, so
     * it does not need an attached activity at construction time.
     */
    private val bannerAdapter = HomeBannerCategoryAdapter(object : HomeBannerCategoryAdapter.Listener {

        override fun onBannerClicked(data: HomeBannerData) {
            data.directToWebPage(baseActivity)
        }

        override fun onViewAllClicked(category: HomeBannerCategory) {
            val intent = IntentFactory.create(baseActivity, HomeViewAllRailActivity::class.java)
            val bundle = Bundle()
            // The target activity receives the whole category as a JSON string under this key, so
            // it must read it back with the same key.
            bundle.putString("home_view_all_category_item_extras", Gson().toJson(category))
            baseActivity.startActivity(intent.putExtras(bundle))
        }
    })

    override fun onViewReady() {
        val baseActivity = baseActivity
        // Paired with the unregister in onDestroy. Any broadcast with this action only triggers
        // viewModel.refreshHome.
        LocalBroadcastManager.getInstance(baseActivity)
            .registerReceiver(updateReceiver, IntentFilter("update_main_home_intent"))

        binding.apply {

            lifecycleOwner = viewLifecycleOwner

            swipeRefreshLayout.setOnRefreshListener(HomeRefreshListener(binding, this@MainHomeFragment))

            dayText.setOnClickWithDebounce {
                val intent = IntentFactory.create(baseActivity, RewardsPointLogActivity::class.java)
                baseActivity.startActivity(intent.putExtras(Bundle()))
            }

            // badge is the top cart badge and emptyBadge is the badge on the appointment option.
            // Both start at 0 with the same colours and font, but they differ in text size and
            // padding. badge later shows unreadMsgNo and emptyBadge shows the appointment count.
            val badge: ImageBadgeView = badgeView
            val emptyBadge = firstOption.badgeImage

            badge.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_cc_cart))
            badge.setVisible()
            badge.applyTint(baseActivity.loadColor(com.lanvafen.core.R.color.white))
            badge.setShowCounter(true)
            badge.setBadgeValue(0)
            badge.setLimitBadgeValue(true)
            badge.setBadgeTextSize(8f)
            badge.setBadgeTextFont(baseActivity.loadGothamBook())
            badge.setBadgeTextColor(baseActivity.loadColor(com.lanvafen.core.R.color.white))
            badge.setBadgePadding(1)
            badge.setBadgeBackground(baseActivity.loadDrawable(R.drawable.bg_cart_badge))
            badge.setBadgeOvalAfterFirst(true)

            emptyBadge.setShowCounter(true)
            emptyBadge.setBadgeValue(0)
            emptyBadge.setLimitBadgeValue(true)
            emptyBadge.setBadgeTextSize(12f)
            emptyBadge.setBadgeTextFont(baseActivity.loadGothamBook())
            emptyBadge.setBadgeTextColor(baseActivity.loadColor(com.lanvafen.core.R.color.white))
            emptyBadge.setBadgePadding(3)
            emptyBadge.setBadgeBackground(baseActivity.loadDrawable(R.drawable.bg_cart_badge))
            emptyBadge.setBadgeOvalAfterFirst(true)

            badgeView.setOnClickWithDebounce(OpenHomeTab3Listener(this@MainHomeFragment))

            billLayout.setOnClickWithDebounce(OpenBillingMainListener(this@MainHomeFragment))

            firstOption.apply {
                badgeImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_vector_appt))
                titleView.text = getString(R.string.home_option_appointment)

                container.setOnClickWithDebounce(OpenHomeTab1Listener(this@MainHomeFragment))
            }

            fourthOption.apply {
                badgeImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_vector_rewards))
                titleView.text = getString(R.string.home_option_rewards)

                container.setOnClickWithDebounce(OpenRewardsListener(this@MainHomeFragment))
            }

            thirdOption.apply {
                badgeImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_vector_orders))
                titleView.text = getString(R.string.home_option_orders)

                container.setOnClickWithDebounce(OpenMyOrdersListener(this@MainHomeFragment))
            }

            secondOption.apply {
                badgeImage.setImageDrawable(baseActivity.loadDrawable(R.drawable.ic_vector_chat))
                titleView.text = getString(R.string.home_option_live_chat)
                container.setOnClickWithDebounce(OpenChatAction(this@MainHomeFragment))
            }

            // true shows the progress indicator and false hides it.
            viewModel.isLoading.observe(this@MainHomeFragment) { loginState ->
                if (loginState) {
                    showProgressIfVisible()
                } else {
                    hideProgressIfVisible()
                }
            }

            // Only true emissions are handled; a false value leaves the screen as it was.
            viewModel.isSuccess.observe(this@MainHomeFragment) { userDataState ->
                if (userDataState) {

                    // Runs before the user data is read, but it is guarded by popupChecked, so it
                    // does real work only once.
                    checkForPopupSplashScreen()

                    val userData = AppComponent.getInstance().UserData().userData
                    // If no user data is stored, the cart badge shows 0.
                    binding.badgeView.setBadgeValue(userData?.unreadMsgNo ?: 0)
                    binding.setUserData(userData)

                    binding.recyclerView.adapter = bannerAdapter
                    // The list is taken from the view model at the moment of success, so the
                    // banners reflect whatever the refresh stored there.
                    bannerAdapter.submitList(viewModel.bannerCategoryList)

                    val apptCount = userData?.qtyAvailableAppointment
                    // A null or empty count skips both appointment badges, which then keep their
                    // previous values. The count is read again from the store rather than reused
                    // from userData.
                    if (!apptCount.isNullOrEmpty()) {
                        val userData1 = AppComponent.getInstance().UserData().userData
                        val qtyAvailableAppointment = userData1?.qtyAvailableAppointment ?: "0"
                        // For example, "3" puts 3 on both badges. A non-numeric string such as
                        // "3.0" makes Integer.parseInt throw a NumberFormatException, which is not
                        // caught here.
                        val qtyBooking = Integer.parseInt(qtyAvailableAppointment)
                        binding.firstOption.badgeImage.setBadgeValue(qtyBooking)

                        val mainHomeActivity = baseActivity as? MainHomeActivity
                        if (mainHomeActivity != null) {
                            // Only when the host is a MainHomeActivity, this tab badge is restyled
                            // on every successful refresh and then given the same count as the
                            // appointment option badge.
                            val navBadge = mainHomeActivity.binding.tabTwo.badge
                            navBadge.setShowCounter(true)
                            navBadge.setBadgeValue(0)
                            navBadge.setLimitBadgeValue(true)
                            navBadge.setBadgeTextSize(8f)
                            navBadge.setBadgeTextFont(mainHomeActivity.loadGothamBook())
                            navBadge.setBadgeTextColor(mainHomeActivity.loadColor(com.lanvafen.core.R.color.white))
                            navBadge.setBadgePadding(1)
                            navBadge.setBadgeBackground(mainHomeActivity.loadDrawable(R.drawable.bg_cart_badge))
                            navBadge.setBadgeOvalAfterFirst(true)
                            mainHomeActivity.binding.tabTwo.badge.setBadgeValue(qtyBooking)
                        }
                    }

                    // Without user data, the account flags below are not checked.
                    if (userData == null) return@observe

                    // The checks have a fixed priority: an update request wins over logout, and
                    // logout wins over eKYC, so only one of them acts on each emission.
                    if (userData.isRequestUpdateApp) {
                        baseActivity.showUpdateDialog()
                    } else if (userData.isRequestLogOut) {
                        baseActivity.logout()
                    } else if (userData.isPendingEkyc && !ekycPrompted) {
                        ekycPrompted = true
                        baseActivity.showEkyc(NoOpAction)
                    }
                }
            }

            // Called after both observers are attached, so the first loading and success values
            // are seen.
            viewModel.refreshHome()
        }

    }

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refreshHome()
        }
    }

    /**
     * Decides once per fragment instance whether the popup splash may be shown, based on the
     * stored time of the last popup.
     */
    private fun checkForPopupSplashScreen() {
        // Checked only once per fragment instance
        if (popupChecked) return
        popupChecked = true
        val userDataStore = AppComponent.getInstance().UserData()
        val popupShowTime = userDataStore.preferences.getString("popupShowTime", null) ?: ""
        // A missing key is read as an empty string, so the popup path runs at once without any
        // time check.
        if (popupShowTime.isEmpty()) {
            showPopupSplashIfNeeded()
        } else {
            // Show again once the last popup time is before 02:00 today
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 2)
                set(Calendar.MINUTE, 0)
            }
            val prevDate = DateTimeUtil.parseDate(popupShowTime, "yyyy-MM-dd'T'HH:mm:ss")
            // Only the hour and minute are reset, so the seconds and milliseconds of the current
            // time remain. Example: a stored 01:30 today, or any time on an earlier day, is before
            // today's 02:00, so the difference is positive and the popup may show. A stored 09:00
            // today gives a negative difference, so nothing shows.
            val secondDiff = (calendar.timeInMillis - prevDate.timeInMillis) / 1000
            if (secondDiff > 0) {
                showPopupSplashIfNeeded()
            }
        }
    }

    private fun showPopupSplashIfNeeded() {
        // Display banner page
        val userDataStore = AppComponent.getInstance().UserData()
        val bannerSplashList = userDataStore.preferences.getString("bannerSplashList", null) ?: ""
        // Gson returns null for empty input, so a missing list key yields null. Null is treated
        // like an empty list, and no activity is started.
        val list: ArrayList<*>? = Gson().fromJson(bannerSplashList, BannerSplashTypeToken().type)
        if ((list ?: ArrayList<Any>()).isNotEmpty()) {
            val intent = IntentFactory.create(baseActivity, PopupSplashActivity::class.java)
            // No extras are passed, so the popup activity gets no data from this intent.
            baseActivity.startActivity(intent.putExtras(Bundle()))
        }
    }

    override fun onDestroy() {
        // Unregisters the receiver added in onViewReady, which stops further refreshes from
        // broadcasts.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

}
