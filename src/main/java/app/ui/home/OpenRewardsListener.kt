/*
 * Click handler for a MainHomeFragment view that starts MyRewardsActivity from the fragment's
 * activity with an empty extras bundle.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import app.cuckoo.inject.IntentFactory
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity

class OpenRewardsListener(private val host: MainHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val baseActivity = host.baseActivity
        IntentFactory.create(baseActivity, MyRewardsActivity::class.java)
            .putExtras(Bundle())
            .apply { baseActivity.startActivity(this) }
    }
}
