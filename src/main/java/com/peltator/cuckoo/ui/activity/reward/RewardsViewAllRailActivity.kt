/*
 * Lists the rewards of one rail with pull-to-refresh, and opens a reward's detail screen with a
 * shared image transition when it is tapped. onIntentExtras fills the view model's rail fields.
 * setupViews then titles the top bar, binds the adapter and loads from 0. Results from rewardsList
 * reach an observer that either replaces or appends them.
 */
package com.peltator.cuckoo.ui.activity.reward

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.cuckoo.inject.BaseActivity
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsData
import com.peltator.cuckoo.ui.adapter.RewardsSubRailAdapter
import com.peltator.cuckoo.ui.viewmodel.RewardsViewAllRailActivityViewModel
import app.binding.AbstractRewardsBinding
import app.binding.RewardsViewAllRailBaseBinding

class RewardsViewAllRailActivity : BaseActivity<RewardsViewAllRailBaseBinding>(R.layout.activity_rewards_view_all_rail) {

    val viewModel: RewardsViewAllRailActivityViewModel by viewModels<RewardsViewAllRailActivityViewModel>()

    private val adapter =
        RewardsSubRailAdapter(
            object : RewardsSubRailAdapter.Listener {
                override fun onItemClick(binding: AbstractRewardsBinding, data: RewardsData) {
                    // The string resource is the shared-element name, so the detail screen's image
                    // needs the same transition name for the animation to connect the two.
                    val options: ActivityOptions =
                        ActivityOptions.makeSceneTransitionAnimation(
                            this@RewardsViewAllRailActivity,
                            binding.image,
                            getString(R.string.animation_rewards_img),
                        )
                    val intent = Intent(this@RewardsViewAllRailActivity, RewardsDetailsActivity::class.java)
                    intent.putExtra("rewards_details_item_id_extras", data.id)
                    startActivity(intent, options.toBundle())
                }

                override fun onViewAllClick() {}
            },
            false,
        )

    override fun setupViews() {
        // railType is shown as the top bar title. It is only set if onIntentExtras ran before this
        // call.
        setupTopBar(binding.topBar, true, viewModel.railType, true)
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = adapter

        // While the spinner is on, as it is for the first load below, a result replaces the list.
        // After that, non-empty results are appended and empty or null ones are ignored.
        viewModel.rewardsList.observe(this) { list ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
                adapter.submitList(list)
            } else if (!list.isNullOrEmpty()) {
                adapter.append(list)
            }
        }

        // Turning the spinner on before loading sends the first result through submitList instead
        // of append.
        binding.refreshLayout.isRefreshing = true
        viewModel.loadRail(0)
    }

    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.run {
            // A null bundle leaves all three fields unchanged, and a missing key gives an empty
            // string.
            viewModel.railId = getString("rewards_view_all_category_id_extras", "")
            viewModel.railName = getString("rewards_view_all_banner_id_extras", "")
            viewModel.railType = getString("rewards_view_all_banner_name_extras", "")
        }
    }
}
