package app.ui.dialog

import android.app.Dialog
import android.view.View
import app.cuckoo.inject.BaseActivity

class DefaultCallbackClick(private val dialog: Dialog) : kotlin.jvm.functions.Function1<View, Unit> {
    /**
     * Fixed to BaseActivity.DefaultDialogCallback, read once when this handler is built.
     */
    private val onConfirm: () -> Unit = BaseActivity.DefaultDialogCallback

    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
