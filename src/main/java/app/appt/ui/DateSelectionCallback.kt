/*
 * Receives a picked date as display text plus two data-format strings.
 */
package app.appt.ui

interface DateSelectionCallback {
    fun onDateSelected(
        displayDate: String,
        dataDateForTime: String,
        dataDateForAppt: String
    )
}
