/*
 * Shows the user's rewards in a two-page pager with a badge icon in the header. It fetches the
 * rewards summary through the view model's repository at the end of setupViews and again on every
 * local my_rewards_update_intent broadcast. When isSuccess turns true, the observer puts
 * cartQuantity on the badge and writes totalPoints into the main fragment's points label.
 * onDestroy removes the receiver that setupViews registers.
 */
package com.peltator.cuckoo.ui.activity.reward

import activities.BadgeClickHandler
import app.cuckoo.inject.BaseActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.ui.callback.MyRewardsCallback
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.context.loadDrawable
import com.lanvafen.core.extension.applyTint
import com.lanvafen.core.extension.commaNumberString
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.pager.ViewPagerAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel
import app.binding.ViewPagerBinding
import app.ui.home.RewardsMainFragment
import app.ui.home.RewardsRedemptionsFragment2
import listeners.ChatActivityListener
import app.ui.dialog.loadGothamBook

class MyRewardsActivity : BaseActivity<ViewPagerBinding>(R.layout.activity_my_rewards) {

    val viewModel: MyRewardsActivityViewModel by viewModels()

    private lateinit var rewardsMainFragment: RewardsMainFragment
    private lateinit var rewardsRedemptionFragment: RewardsRedemptionsFragment2

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs the same fetch as the end of setupViews, so any in-app sender of
     * my_rewards_update_intent causes a reload while this activity exists.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.rewardsRepository.getRewardsMainInfo(MyRewardsCallback(viewModel))
        }
    }

    override fun setupViews() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // arrive; onDestroy must unregister it through the same manager.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(updateReceiver, IntentFilter("my_rewards_update_intent"))
        setupTopBar(binding.header, true, getString(R.string.my_rewards_rewards))

        binding.header.badgeImage.apply {
            setImageDrawable(loadDrawable(R.drawable.ic_info))
            setVisible()
            applyTint(loadColor(R.color.white))
            setShowCounter(true)
            // The badge starts at 0 and keeps that value until the isSuccess observer writes
            // cartQuantity.
            setBadgeValue(DEFAULT_VALUE)
            setBadgeOvalAfterFirst(true)
            setBadgeTextSize(8f)
            setBadgeTextFont(this@MyRewardsActivity.loadGothamBook())
            setBadgeTextColor(loadColor(R.color.white))
            setBadgePadding(1)
            setBadgeBackground(loadDrawable(R.drawable.bg_cart_badge))
            setLimitBadgeValue(true)
        }
        binding.header.badgeImage.setOnClickWithDebounce(BadgeClickHandler(this@MyRewardsActivity))

        with(binding.pager) {

            val pagerAdapter = ViewPagerAdapter(this@MyRewardsActivity)
            rewardsMainFragment = RewardsMainFragment()
            rewardsRedemptionFragment = RewardsRedemptionsFragment2()

            // Fragments and titles are added in pairs so both lists keep the same length, and the
            // order of the adds fixes the pages: index 0 is the main fragment, index 1 the
            // redemptions fragment.
            pagerAdapter.fragments.add(rewardsMainFragment)
            pagerAdapter.titles.add("")
            pagerAdapter.fragments.add(rewardsRedemptionFragment)
            pagerAdapter.titles.add("")

            val fragmentsCount = pagerAdapter.fragments.size

            // With two fragments this gives a limit of 2, so rewardsMainFragment stays alive while
            // the redemptions page is showing.
            offscreenPageLimit = fragmentsCount
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // do nothing
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the tab control in step when the user swipes; the opposite direction,
                    // from tab to pager, goes through the listener set on tabs below.
                    binding.tabs.setPosition(position, true)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // do nothing
                }
            })

            binding.tabs.setOnPositionChangedListener(ChatActivityListener(binding, 6))
        }

        //observe
        viewModel.isSuccess.observe(this) {
            // A false value changes nothing, so the badge and the points keep their last shown
            // values.
            if (it) {
                binding.header.badgeImage.setBadgeValue(viewModel.cartQuantity)
                // Read now so the coroutine, which may run later, writes the points of this
                // emission.
                val points = viewModel.totalPoints
                // The fragment's binding is written once the fragment has started (its view exists).
                rewardsMainFragment.lifecycleScope.launchWhenStarted {
                    rewardsMainFragment.binding.userPoints.text =
                        rewardsMainFragment.getString(R.string.label_general_points, points.commaNumberString)
                }
            }
        }

        viewModel.rewardsRepository.getRewardsMainInfo(MyRewardsCallback(viewModel))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(updateReceiver)
        super.onDestroy()
    }
}
