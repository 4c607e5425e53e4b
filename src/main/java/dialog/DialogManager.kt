package dialog

import android.app.Dialog

/**
 * Shows the picker dialogs the screens build; the dialog handles its own dismissal.
 */
object DialogManager {
    fun show(dialog: Dialog) {
        dialog.show()
    }
}
