/*
 * Formats card numbers that do not start with 34 or 37 into groups of four digits separated by
 * spaces, up to the 19-character limit set in CardFormatWatcher. Like AmexCardWatcher, it may
 * first hand off to the other watcher. It then tidies separators after a backspace, then inserts
 * spaces and strips non-digits.
 */
package app.appt.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

class GroupedCardWatcher(editText: EditText) : CardFormatWatcher(editText), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editText.error = null
    }

    override fun afterTextChanged(s: Editable) {
        if (!updateFormatter(editable = s, textWatcher = this))
            return
        if (pasting ||
            previousText.length <= s.length ||
            editing
        ) {
            editing = false
        } else {
            // A trailing space left by a backspace at length 5, 10 or 15, as in "1234 ", is
            // removed too.
            if (s.length > 0 &&
                s.length % 5 == 0 &&
                s[s.length - 1].toString() == " "
            ) {
                editing = true
                s.delete(s.length - 1, s.length)
            }
            val parts = s.toString().split(" ")
            for (i in parts.indices) {
                if (parts[i].length > 4) {
                    // Group i starts at index 5*i, so 5*i+3 is its fourth character; for i = 1
                    // that is index 8.
                    val index = (5 * i) + 3
                    editing = true
                    s.delete(index, index + 1)
                }
            }
        }
        for (i in s.indices) {
            // s.indices is fixed when the loop starts, but the inserts and deletes below change s,
            // so this guard stops out-of-range reads.
            if (i >= s.length) break
            val currentChar = s[i].toString()
            // Positions 4, 9 and 14 are separator slots. A digit found there gets a space in front
            // of it while the text has at most four groups.
            if ((i + 1) % 5 == 0) {
                if (TextUtils.isDigitsOnly(currentChar) &&
                    s.toString().split(" ").size <= 4
                ) {
                    editing = true
                    s.insert(i, " ")
                }
            } else if (!TextUtils.isDigitsOnly(currentChar)) {
                editing = true
                s.delete(i, i + 1)
            }
        }
        previousText = s.toString()
    }
}
