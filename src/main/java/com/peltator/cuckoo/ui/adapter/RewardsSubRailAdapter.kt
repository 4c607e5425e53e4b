/*
 * Adapts a list of RewardsData to sub-rail cards and can treat the last position as a view-all
 * cell. A card tap passes its binding and data to onItemClick, and the view-all title calls
 * onViewAllClick.
 */
package com.peltator.cuckoo.ui.adapter

import androidx.databinding.ViewDataBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsData
import app.binding.AbstractRewardsBinding
import app.binding.TitleBaseBinding

class RewardsSubRailAdapter(
    private val listener: RewardsSubRailAdapter.Listener,
    private val showViewAll: Boolean
) : DataBoundListAdapter<RewardsData>(null) {
    override fun resolveViewType(position: Int): Int {

        // When showViewAll is set, the last position gets the view-all layout whatever its data;
        // with six items, position 5 does.
        return if (showViewAll && (position == itemCount - 1))
            R.layout.view_home_sub_rail_view_all_item
        else
            R.layout.view_rewards_sub_rail_item
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        // The view-all binding ignores the item's data and only wires up its title text.
        if (binding is TitleBaseBinding) {
            binding.titleText.setOnClickWithDebounce { listener.onViewAllClick() }
        }
        else if (binding is AbstractRewardsBinding) {
            binding.setRewards(data)

            binding.card.setOnClickWithDebounce { listener.onItemClick(binding, data) }
        }
    }

    interface Listener {

        fun onViewAllClick()
        fun onItemClick(binding: AbstractRewardsBinding, data: RewardsData)
    }
}
