package activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltator.cuckoo.ui.activity.reward.MyCartActivity
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity

/**
 * The cart badge in My rewards' top bar: a tap opens the cart. The clicked view is ignored.
 */
class BadgeClickHandler(private val activity: MyRewardsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent().setClass(activity, MyCartActivity::class.java).putExtras(Bundle())
        )
    }
}
