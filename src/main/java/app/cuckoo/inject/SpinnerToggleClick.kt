package app.cuckoo.inject

import android.view.View
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * Shows or dismisses the wrapped spinner on any click, ignoring the clicked view.
 */
class SpinnerToggleClick(
    private val spinner: PowerSpinnerView
) : (View) -> Unit {
    override fun invoke(view: View) {
        spinner.showOrDismiss()
    }
}
