/*
 * Click handler that dismisses the appointment actions sheet first, then runs the given action.
 */
package app.ui.home

import android.view.View

internal class ClickHandler(
    private val handler: ApptDetailActionsSheet,
    private val action: OtherButtonClickAction
) : (View) -> Unit {
    override fun invoke(it: View) {
        handler.dismiss()
        action.invoke()
    }
}
