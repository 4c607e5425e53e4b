/*
 * On click, switches the hosting MainHomeActivity to tab 1; in any other activity the click does
 * nothing.
 */
package app.ui.home

import android.view.View
import com.peltator.cuckoo.ui.activity.MainHomeActivity

class OpenHomeTab1Listener(private val host: MainHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val homeActivity = host.baseActivity
        if (homeActivity is MainHomeActivity) {
            homeActivity.selectTab(1)
        }
    }
}
