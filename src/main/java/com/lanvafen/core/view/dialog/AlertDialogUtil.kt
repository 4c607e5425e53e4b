/*
 * Builds a non-cancelable AlertDialog with a message and a positive button, adds a title and a
 * negative button only when their texts are non-empty, and shows it unless the activity is
 * finishing.
 */
package com.lanvafen.core.view.dialog

import android.app.Activity
import android.app.AlertDialog
import com.lanvafen.core.R

fun Activity.createAlertDialog(
    title: String = "",
    message: String = "",
    positiveText: String = getString(R.string.label_okay),
    positiveAction: () -> Unit = {},
    negativeText: String = "",
    negativeAction: () -> Unit = {}
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(
            positiveText
        ) { _, _ -> positiveAction() }.apply {
            if (title.isNotEmpty()) {
                setTitle(title)
            }
        }.apply {
            // An empty negativeText, which is the default, gives a dialog with a single button.
            if (negativeText.isNotEmpty()) {
                setNegativeButton(negativeText) { _, _ -> negativeAction() }
            }
        }.apply {
            // Showing a dialog on a finishing activity would leak its window
            if (!isFinishing) {
                create().show()
            }
        }
}
