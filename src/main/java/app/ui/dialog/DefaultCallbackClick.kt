package app.ui.dialog

import android.app.Dialog
import android.view.View

class DefaultCallbackClick(private val dialog: Dialog) : kotlin.jvm.functions.Function1<View, Unit> {
    /**
     * Fixed to the default dialog callback, which does nothing, set once when this handler is built.
     */
    private val onConfirm: () -> Unit = {}

    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
