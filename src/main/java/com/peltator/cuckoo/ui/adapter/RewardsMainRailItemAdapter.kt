/*
 * Binds each RewardsBanner to a row holding a horizontal sub-rail of its rewards, followed by a
 * trailing view-all cell and a see-all label. Taps on a reward go straight to the listener's
 * onItemClick. Taps on the view-all cell or the label both go to onBannerClick with the row's
 * banner. Each bind builds a new layout manager and RewardsSubRailAdapter for the row's recycler
 * and replaces its scroll listener.
 */
package com.peltator.cuckoo.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cuckoo.inject.ActivityAwareFragment
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsBanner
import com.peltator.cuckoo.network.model.RewardsData
import app.binding.AbstractRewardsBinding
import app.binding.RewardsBannerBinding

class RewardsMainRailItemAdapter(
    private val fragment: ActivityAwareFragment,
    private val listener: RewardsMainRailItemAdapter.Listener
) : DataBoundListAdapter<RewardsBanner>(null) {
    override fun resolveViewType(position: Int): Int {
        return R.layout.view_rewards_main_rail_item
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        if (binding is RewardsBannerBinding) {
            binding.setRewardsBanner(data)

            // Each sub-rail item takes a fixed fraction of the visible width
            val subRailLinearLayoutManager = object : LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false) {

                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Sets the width on every params object it is checked against and always
                    // accepts it. With a recycler 1080 px wide, each item gets (1080/2.8).toInt()
                    // = 385 px.
                    lp.width = (width/2.8).toInt()
                    return true
                }
            }
            // Passing showViewAll = true makes the sub-adapter render the last item with its
            // view-all layout.
            val subRailAdapter = RewardsSubRailAdapter(object :RewardsSubRailAdapter.Listener {
                override fun onViewAllClick() { listener.onBannerClick(data) }

                override fun onItemClick(binding: AbstractRewardsBinding, data: RewardsData) {
                    listener.onItemClick(binding, data)
                }
            }, true)

            binding.railRecycler.layoutManager = subRailLinearLayoutManager
            binding.railRecycler.adapter = subRailAdapter

            // Copies itemList so that appending the placeholder leaves the banner's own list
            // unchanged.
            val list = ArrayList(data.itemList)
            // Trailing placeholder item rendered as the "view all" cell
            list.add(RewardsData("-1", "", "", "", "", "", "", 0, 0, 0))

            subRailAdapter.append(list)

            // Row views are recycled, so listeners from earlier binds are dropped first; otherwise
            // each rebind would add one more.
            binding.railRecycler.clearOnScrollListeners()
            binding.railRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollHorizontally(1) turns false once the rail reaches its right end,
                    // where the view-all cell is showing, so the label hides there.
                    if (!recyclerView.canScrollHorizontally(1)) {
                        binding.seeAllLabel.visibility = View.INVISIBLE
                    }
                    else {
                        binding.seeAllLabel.setVisible()
                    }
                }
            })

            binding.seeAllLabel.setOnClickWithDebounce { listener.onBannerClick(data) }
        }
    }

    interface Listener {

        fun onItemClick(binding: AbstractRewardsBinding, data: RewardsData)
        fun onBannerClick(banner: RewardsBanner)
    }
}
