/*
 * Holds the state and switching logic shared by the two card-number watchers. Each watcher's
 * afterTextChanged calls updateFormatter first, which checks the 34/37 prefix. If the running
 * watcher's type no longer fits, it detaches the caller and attaches the other watcher with a new
 * length limit: 19 for grouped, 17 for Amex. It then re-sets the text so the new watcher formats
 * it. editing, previousText and pasting live per instance, so a swap starts from fresh state.
 */
package app.appt.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

abstract class CardFormatWatcher(var editText: EditText) {

    var editing = false
    var previousText: String = ""
    var pasting = false

    fun updateFormatter(editable: Editable, textWatcher: TextWatcher): Boolean {
        val number = editable.toString()
        val isAmexNumber = number.startsWith("34") || number.startsWith("37")
        // A swap is needed when the prefix says Amex but this is not an AmexCardWatcher, or the
        // reverse. For example, typing "37" into a GroupedCardWatcher triggers one.
        val shouldChange = !isAmexNumber && (this is AmexCardWatcher) ||
                isAmexNumber && (this !is AmexCardWatcher)

        if (!shouldChange) {
            // The card type is unchanged, so don't do anything.
            return true
        }
        if (!isAmexNumber) {
            editText.removeTextChangedListener(textWatcher)
            editText.addTextChangedListener(GroupedCardWatcher(editText = editText))
            editText.filters = arrayOf(InputFilter.LengthFilter(19))
            val startPosition = editText.selectionStart
            val endPosition = editText.selectionEnd
            val rawString = editText.text
            // Setting the same text again fires the newly attached watcher, so its format applies
            // at once.
            editText.setText(rawString)
            editText.setSelection(startPosition, endPosition)
        } else {
            editText.removeTextChangedListener(textWatcher)
            editText.addTextChangedListener(AmexCardWatcher(editText = editText))
            editText.filters = arrayOf(InputFilter.LengthFilter(17))
            val startPosition = editText.selectionStart
            val endPosition = editText.selectionEnd
            val rawString = editText.text
            editText.setText(rawString)
            val length = editText.length()
            // The selection is clamped to the new length, so setSelection never points past the
            // end of the possibly shorter text.
            editText.setSelection(minOf(startPosition, length), minOf(endPosition, length))
        }
        // false tells the caller to stop, since the new watcher now owns the text.
        return false
    }

    fun insertSpace(editable: Editable, index: Int, character: String) {
        val splitArray: List<String> = editable.split(" ")
        // A space is added only in front of a digit, and only while the text splits into at most
        // three groups.
        if (TextUtils.isDigitsOnly(character) && splitArray.size <= 3) {
            editing = true
            editable.insert(index, " ")
        }
    }
}
