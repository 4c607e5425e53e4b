/*
 * Formats expiry-date input as MM/ while the user types. beforeTextChanged records the length so
 * that afterTextChanged can tell deletion from insertion. afterTextChanged then picks a
 * replacement for short inputs, swaps in the whole text, and moves the caret to the end unless the
 * user was deleting.
 */
package app.appt.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

class ExpiryDateWatcher(private val editText: EditText) : TextWatcher {

    private var previousLength: Int = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousLength = editText.text.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val currentLength = editText.text.length
        val shouldDelete = previousLength > currentLength
        // When a deletion leaves text starting with "/", the text is left untouched.
        if (shouldDelete &&
            editable.toString().startsWith("/")
        ) {
            return
        }
        // Examples: "a" becomes "01/", "5" becomes "05/", "1/" becomes "01/", typed "13" becomes
        // "12/", "11" becomes "11/", and "123" becomes "12/3". "1" alone stays as is, because an
        // empty result means no change.
        val formatted = when {
            editable.count() == 1 && noDigit(editable[0].toString()) -> "01/"
            editable.count() == 1 && invalidLength(
                editable.toString()
            ) -> "0" + editable[0] + "/"
            editable.count() == 2 && editable[editable.count() - 1].toString() == "/" -> "0$editable"
            !shouldDelete &&
                    editable.count() == 2 &&
                    editable[editable.count() - 1].toString() != "/" -> {
                if (invalidLength(editable.toString())) {
                    "12/"
                } else {
                    "${editText.text}/"
                }
            }
            editable.count() == 3 &&
                    editable[editable.count() - 1].toString() != "/" &&
                    !shouldDelete -> {
                editable.insert(2, "/")
                editable.toString()
            }
            else -> ""
        }
        if (formatted.isNotEmpty()) {
            // clear and append fire this watcher again. The nested call yields an empty result for
            // an already formatted value such as "05/", which has length 3 and ends in "/".
            editable.clear()
            editable.append(formatted)
        }

        if (!shouldDelete) {
            val expirationDate = editText.text.toString()
            val length = expirationDate.length
            editText.setSelection(length)
        }
    }

    private fun noDigit(text: String): Boolean {
        // Matches when the text contains any digit, so noDigit is true only for digit-free text.
        val pattern = ".*\\d.*"
        val p = Pattern.compile(pattern)
        val m = p.matcher(text)
        return !m.matches()
    }

    // A single digit may be at most 1, two digits at most 12; non-digit text counts as valid
    private fun invalidLength(
        toString: String
    ): Boolean {
        val month = when {
            !TextUtils.isDigitsOnly(toString) -> 0
            else -> toString.toInt()
        }
        val maxMonth = when {
            !TextUtils.isDigitsOnly(toString) -> 1
            toString.length == 1 -> 1
            else -> 12
        }
        return month > maxMonth
    }
}
