package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.TimeSlotAdapter
import app.appt.ui.TimeSlotCallback
import app.binding.SelectTimeBaseBinding
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.view.dialog.BaseDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddApptTimeSlotData
import com.peltator.cuckoo.ui.activity.appt.AddApptActivity

/**
 * The time slots of the picked day, on the pattern of DateSelectDialog: a full-screen dimmed
 * dialog that closes only through cancel or a pick. A bookable slot closes it and is reported
 * to the listener; a slot that cannot be booked is ignored.
 */
class TimeSlotSelectDialog(
    context: AddApptActivity,
    timeSlotList: ArrayList<AddApptTimeSlotData>,
    private val listener: TimeSlotCallback
) : BaseDialog(context) {

    private val binding: SelectTimeBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_select_time,
        null,
        false
    )

    private val timeSlotAdapter = TimeSlotAdapter(object : TimeSlotAdapter.OnTimeSlotClickListener {
        override fun onTimeSlotClick(timeSlot: AddApptTimeSlotData) {
            if (timeSlot.bookAvailable) {
                dismiss()
                listener.onTimeSlotSelected(timeSlot)
            }
        }
    })

    init {
        setContentView(binding.root)
        setCancelable(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(R.color.black_40)

        with(binding) {
            cancelButton.setOnClickWithDebounce {
                dismiss()
            }
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = timeSlotAdapter
        }
        timeSlotAdapter.submitList(timeSlotList)
    }
}
