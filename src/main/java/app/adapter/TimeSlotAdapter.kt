/*
 * Lists appointment time slots, binding each AddApptTimeSlotData to its AddApptTimeSlotBindingBase
 * and forwarding debounced taps on the container to OnTimeSlotClickListener.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.binding.AddApptTimeSlotBindingBase
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.recyclerview.DataBoundListAdapter
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddApptTimeSlotData

class TimeSlotAdapter(
        timeSlotListener: OnTimeSlotClickListener
) : DataBoundListAdapter<AddApptTimeSlotData>(null) {
    interface OnTimeSlotClickListener {
        fun onTimeSlotClick(timeSlot: AddApptTimeSlotData)
    }

    private val listener: app.adapter.TimeSlotAdapter.OnTimeSlotClickListener = timeSlotListener

    override fun resolveViewType(position: Int): Int = R.layout.view_time_slot_item

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val data = getItem(position)

        if (binding is AddApptTimeSlotBindingBase) {
            binding.setTimeSlot(data)
            // The container and the title are enabled only when bookAvailable is true, so
            // unavailable slots show their disabled state; the click handler is set on the
            // container in either case.
            binding.container.isEnabled = data.bookAvailable
            binding.titleView.isEnabled = data.bookAvailable
            binding.container.setOnClickWithDebounce { listener.onTimeSlotClick(data) }
        }
    }
}
