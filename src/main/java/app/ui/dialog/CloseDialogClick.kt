/*
 * Click handler that only dismisses the dialog it was built with.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

class CloseDialogClick(private val dialog: Dialog) : kotlin.jvm.functions.Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
