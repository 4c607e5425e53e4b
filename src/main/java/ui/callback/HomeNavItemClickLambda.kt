/*
 * Click handler bound to one navigation item; any click selects the tab with that item's id in the
 * home activity.
 */
package ui.callback

import android.view.View
import com.peltator.cuckoo.network.model.HomeNavItem
import com.peltator.cuckoo.ui.activity.MainHomeActivity

class HomeNavItemClickLambda(
    private val activity: MainHomeActivity,
    private val item: HomeNavItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        this.activity.selectTab(item.id)
    }
}
