/*
 * Click handler that dismisses its dialog and does nothing else with the view.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

class DismissDialogClick(private val dialog: Dialog) : kotlin.jvm.functions.Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
