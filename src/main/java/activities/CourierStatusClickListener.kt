package activities

import android.view.View
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsRedeemMiddleData
import com.peltator.cuckoo.ui.activity.reward.RedemptionDetailsActivity

/**
 * "View courier status" on a redemption detail row: the row's value is the tracking page, opened
 * in the app's web page screen.
 */
class CourierStatusClickListener(
    private val activity: RedemptionDetailsActivity,
    private val data: RewardsRedeemMiddleData
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.openWebPage(activity.getString(R.string.label_view_courier_status), data.value)
    }
}
