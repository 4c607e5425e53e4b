/*
 * A function object, usable as a click handler, that dismisses the wrapped dialog.
 */
package app.appt.ui

import android.app.Dialog
import android.view.View

class DismissClick(val dialog: Dialog) : (View) -> Unit {

    override fun invoke(view: View) = dialog.dismiss()
}
