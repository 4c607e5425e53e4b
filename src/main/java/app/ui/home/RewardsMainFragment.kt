/*
 * Shows reward categories as a row of chips and the chosen category's banners in a list, reloading
 * them on swipe or on a local broadcast. onViewReady wires the views, attaches LiveData observers
 * on the view model, then starts the category load through the view model's repository. The
 * observers turn its results into chips, list content or an error message. The chips are built
 * once, so later reloads refresh data without rebuilding the row. Clicks on list items and banners
 * open detail or view-all screens with ids taken from the view model's state.
 */
package app.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.AbstractRewardsBinding
import app.binding.RewardsBinding
import app.cuckoo.inject.ActivityAwareFragment
import app.cuckoo.inject.ActivityCallbacks
import app.cuckoo.inject.IntentFactory
import app.ui.callback.RewardsMainListCallback
import com.google.android.material.chip.Chip
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.extension.dpToPx
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.ui.activity.reward.RewardsDetailsActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsPointLogActivity
import com.peltator.cuckoo.ui.activity.reward.RewardsViewAllRailActivity
import com.peltator.cuckoo.ui.adapter.RewardsMainRailItemAdapter
import com.peltator.cuckoo.ui.viewmodel.RewardsMainFragmentViewModel

class RewardsMainFragment : ActivityAwareFragment(R.layout.fragment_rewards_main) {

    /**
     * The binding is created from the fragment's root view by DataBindingUtil.bind; lifecycleOwner
     * is set in onViewReady so its layout expressions follow the view lifecycle.
     */
    val binding by fragmentViewBinding({ DataBindingUtil.bind<RewardsBinding>(it) })
    val viewModel: RewardsMainFragmentViewModel by viewModels()

    /**
     * Item clicks open the detail screen with a shared image transition; banner clicks open the
     * view-all screen for the currently selected category.
     */
    private val adapter = RewardsMainRailItemAdapter(this, object : RewardsMainRailItemAdapter.Listener {
        override fun onItemClick(binding: AbstractRewardsBinding, item: RewardsData) {
            // The transition pairs binding.image with the transition name from
            // animation_rewards_img.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(getBaseActivity(), binding.image, getString(R.string.animation_rewards_img))
            Intent(getBaseActivity(), RewardsDetailsActivity::class.java).run {
                putExtra("rewards_details_item_id_extras", item.id)
                startActivity(this, options.toBundle())
            }
        }

        override fun onBannerClick(item: RewardsBanner) {
            // Assumes the category list is loaded and selectedCategoryPosition is a valid index;
            // otherwise the lookup throws. With categories A, B, C and position 1, B's id is sent.
            val category = viewModel.rewardsCategoryList[viewModel.selectedCategoryPosition]
            val activity = getBaseActivity()
            activity.startActivity(IntentFactory.create(activity, RewardsViewAllRailActivity::class.java).putExtras(Bundle().apply {
                putString("rewards_view_all_category_id_extras", category.id)
                putString("rewards_view_all_banner_id_extras", item.id)
                putString("rewards_view_all_banner_name_extras", item.label01)
            }))
        }
    })

    /**
     * Runs the same two steps as the first load in onViewReady, so a redemption elsewhere reloads
     * the categories.
     */
    private val rewardsUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.run {
                isLoading.value = true
                rewardsRepository.getRewardsCategories(RewardsMainListCallback(this))
            }
        }
    }

    override fun onViewReady() {
        // Listen for broadcast
        LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(rewardsUpdateReceiver, IntentFilter("update_rewards_redeem_list_intent"))

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            contentSwipe.setOnRefreshListener(ActivityCallbacks(this@RewardsMainFragment))
            // This stores the checked chip id as the selected position and loads that category. It
            // only works because the chip ids are assigned as list indices.
            selectionChips.setOnCheckedChangeListener(SelectionListener(this@RewardsMainFragment))
            bottomPointCard.setOnClickWithDebounce {
                val activity = getBaseActivity()
                activity.startActivity(IntentFactory.create(activity, RewardsPointLogActivity::class.java).putExtras(Bundle()))
            }
        }
        viewModel.run {
            // Observers use the fragment itself, not viewLifecycleOwner, as lifecycle owner.
            isLoading.observe(this@RewardsMainFragment) {
                binding.contentSwipe.isRefreshing = it
            }
            isSuccess.observe(this@RewardsMainFragment) {
                if (!it) return@observe
                // A reload (after a redemption) keeps the chips and the picked one; no second set.
                if (binding.selectionChips.childCount > 0) return@observe
                // For categories A, B, C this adds chips with ids 0, 1, 2 labelled by label01;
                // check(0) then picks A.
                rewardsCategoryList.forEachIndexed { index, category ->
                    binding.selectionChips.addView(Chip(getBaseActivity()).apply {
                        id = index
                        text = category.label01
                        isClickable = true
                        isCheckable = true
                        isCheckedIconVisible = false
                        chipStrokeWidth = 1.dpToPx().toFloat()
                        setTextAppearanceResource(R.style.CustomChip)
                        setChipBackgroundColorResource(com.lanvafen.core.R.color.white)
                        setChipStrokeColorResource(R.color.selector_chip_stroke)
                        setTextColor(ContextCompat.getColorStateList(getBaseActivity(), R.color.selector_chip_text))
                    })
                }
                // Select the first category chip
                binding.selectionChips.check(0)
            }
            // The adapter is attached on each true value and receives the current banner list;
            // false values leave the views unchanged.
            hasRewards.observe(this@RewardsMainFragment) {
                if (!it) return@observe
                binding.contentList.setVisible()
                binding.emptyLayout.setGone()
                binding.contentList.adapter = adapter
                adapter.submitList(rewardsBannerList)
            }
            // Any error message hides the list and shows the message in the empty layout.
            rewardsErrorMessage.observe(this@RewardsMainFragment) {
                binding.contentList.setGone()
                binding.emptyLayout.setVisible()
                binding.emptyMessage.text = it
            }
            // Setting isLoading first shows the refresh spinner through the observer above, which
            // was attached before this load starts.
            isLoading.value = true
            rewardsRepository.getRewardsCategories(RewardsMainListCallback(this))
        }
    }

    override fun onDestroy() {
        // Stop listening for broadcast
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(rewardsUpdateReceiver)
        super.onDestroy()
    }
}
