package common

import android.view.View
import android.widget.CompoundButton
import com.peltator.cuckoo.network.model.WkGeneralData
import com.peltator.cuckoo.ui.activity.appt.ApptServiceActivity

/**
 * A service row's radio button on the appointment service screen: the button has already toggled
 * itself when the click arrives, so its state becomes the service's isChecked, and the Next button
 * is re-evaluated. position is the row's place in the list (0 for every row today).
 */
class ServiceOptionClickListener(
    val service: WkGeneralData,
    val position: Int,
    val activity: ApptServiceActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        service.isChecked = (view as CompoundButton).isChecked
        activity.updateNextButton()
    }
}
