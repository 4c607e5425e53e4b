package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.AbstractApptGeneralBinding
import app.binding.CardImageBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.ApptGeneralData

/**
 * The appointment list's rows (view_appt_list_item): a tap hands the row's appointment to the
 * listener. The list always ends with an item of id "-1", shown as the schedule row
 * (view_schedule_appt_item), whose tap asks the listener to add one.
 */
class ApptListAdapter(val listener: Listener) : DataBoundListAdapter<ApptGeneralData>(null) {

    override fun resolveViewType(position: Int): Int =
        if (getItem(position).id == "-1") R.layout.view_schedule_appt_item else R.layout.view_appt_list_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)
        when (binding) {
            is AbstractApptGeneralBinding -> {
                binding.setApptGeneralData(data)
                binding.cardView.setOnClickWithDebounce { listener.onItemClicked(data) }
            }
            is CardImageBinding -> binding.cardView.setOnClickWithDebounce { listener.onAddClicked() }
        }
    }

    interface Listener {
        fun onItemClicked(data: ApptGeneralData)
        fun onAddClicked()
    }
}
