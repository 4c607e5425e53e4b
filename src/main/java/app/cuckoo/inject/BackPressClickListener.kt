/*
 * Click handler that sends any click to the activity's back-press handling.
 */
package app.cuckoo.inject

import android.view.View

class BackPressClickListener(
    private val activity: BaseActivity<*>
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
