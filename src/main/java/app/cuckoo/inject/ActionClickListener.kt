/*
 * Turns a no-argument action into a click handler that ignores the clicked view.
 */
package app.cuckoo.inject

import android.view.View

class ActionClickListener(
    private val action: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
