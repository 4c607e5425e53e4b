package app.ui.dialog

import android.app.Dialog
import android.view.View
import com.peltator.cuckoo.ui.activity.auth.PreLoginRouteAction

class PreLoginRouteClick(
    private val dialog: Dialog,
    private val onConfirm: PreLoginRouteAction
) : kotlin.jvm.functions.Function1<View, Unit> {
    /**
     * Dismisses the dialog first, then runs the pre-login route action; view ignored.
     */
    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
