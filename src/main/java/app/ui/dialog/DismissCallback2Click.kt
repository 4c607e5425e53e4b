/*
 * Click handler that closes its dialog, then invokes the supplied confirm callback, in that order.
 */
package app.ui.dialog

import android.app.Dialog
import android.view.View

class DismissCallback2Click(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : kotlin.jvm.functions.Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
