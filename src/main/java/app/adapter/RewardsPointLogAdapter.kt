/*
 * Lists RewardsPointLogData entries in one row layout and passes each item to its
 * RewardsPointLogBinding through setPointLogData; the adapter has no listener, and rows of any
 * other binding type are left unbound.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.RewardsPointLogBinding
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsPointLogData

class RewardsPointLogAdapter : DataBoundListAdapter<RewardsPointLogData>(null) {
    override fun resolveViewType(position: Int): Int = R.layout.view_rewards_point_log_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        if (binding is RewardsPointLogBinding) {
            binding.setPointLogData(data)
        }
    }
}
