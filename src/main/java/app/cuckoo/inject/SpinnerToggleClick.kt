package app.cuckoo.inject

import android.view.View
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Passes the wrapped spinner to PowerSpinnerView.s on any click, ignoring the clicked view.
 */
class SpinnerToggleClick(
    private val spinner: PowerSpinnerView
) : (View) -> Unit {
    override fun invoke(view: View) {
        PowerSpinnerView.s(spinner)
    }
}
