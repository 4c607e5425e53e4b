/*
 * Lists RewardsRedeemData with a report-issue button as the final row. resolveViewType picks the
 * layout by position, and bindItem tells the two rows apart by binding type, sending debounced
 * taps to RewardsRedeemListener as onRedeemClick with the item or as onReportIssue.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.RewardsRedeemBinding
import app.binding.SingleButtonBaseBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsRedeemData

class RewardsRedeemAdapter(
        redeemListener: RewardsRedeemListener
) : DataBoundListAdapter<RewardsRedeemData>(null) {
    interface RewardsRedeemListener {
        fun onReportIssue()
        fun onRedeemClick(redeemData: RewardsRedeemData)
    }

    private val listener: app.adapter.RewardsRedeemAdapter.RewardsRedeemListener = redeemListener

    // The last row shows the report-issue button instead of a redemption item.
    override fun resolveViewType(position: Int): Int {
        // With itemCount 5, positions 0 to 3 get the redemption layout and position 4 gets the
        // report-issue layout; a one-item list shows only the button.
        return if (position == itemCount - 1)
            R.layout.view_report_issue_item
        else
            R.layout.view_redemption_item
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        if (binding is SingleButtonBaseBinding) {
            binding.button.setOnClickWithDebounce { listener.onReportIssue() }
        } else if (binding is RewardsRedeemBinding) {
            binding.setRewardsData(data)
            binding.cardView.setOnClickWithDebounce { listener.onRedeemClick(data) }
        }
    }
}
