/*
 * Formats card-number input into a 4-6-5 grouping once the text starts with 34 or 37, so a full
 * number reads "1234 567890 12345" within the 17-character limit. Each afterTextChanged first lets
 * updateFormatter hand the field to GroupedCardWatcher if the prefix no longer matches. Next it
 * tidies separators after a backspace. Then it inserts spaces and strips non-digits. The editing
 * flag marks the nested callback caused by the watcher's own edits to the Editable.
 */
package app.appt.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

class AmexCardWatcher(editText: EditText) : CardFormatWatcher(editText), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editText.error = null
    }

    override fun afterTextChanged(s: Editable) {
        // If updateFormatter swapped watchers, it has already re-set the text for the new watcher,
        // so this pass stops.
        if (!updateFormatter(editable = s, textWatcher = this))
            return

        // Backspace cleanup runs only when the text got shorter through the user's edit. The
        // nested callback fired by this watcher's own delete or insert instead clears the editing
        // flag.
        if (pasting ||
            previousText.length <= s.length ||
            editing
        ) {
            editing = false
        } else {
            // A backspace that leaves a trailing separator, as in "1234 " (length 5) or "1234
            // 567890 " (length 12), also drops that space.
            if ((s.length == 5 || s.length == 12) &&
                s[s.length - 1].toString() == " "
            ) {
                editing = true
                s.delete(s.length - 1, s.length)
            }
            val parts = s.toString().split(" ")
            for (i in parts.indices) {
                // A group longer than its width means a separator was lost, so one character is
                // deleted at a fixed index: 3 in the first group, 10 in the second.
                if (i == 0 && parts[i].length > 4) {
                    editing = true
                    s.delete(3, 4)
                } else if (i == 1 && parts[i].length > 6) {
                    editing = true
                    s.delete(10, 11)
                }
            }
        }
        // After a deletion, i is not advanced, because the next character has shifted into
        // position i. Positions 4 and 11 are the separator slots.
        var i = 0
        while (i < s.length) {
            val currentChar = s[i].toString()
            when {
                i == 4 -> insertSpace(editable = s, index = i, character = currentChar)
                i == 11 -> insertSpace(editable = s, index = i, character = currentChar)
                !TextUtils.isDigitsOnly(currentChar) -> {
                    editing = true
                    s.delete(i, i + 1)
                    continue
                }
            }
            i++
        }
        previousText = s.toString()
    }
}
