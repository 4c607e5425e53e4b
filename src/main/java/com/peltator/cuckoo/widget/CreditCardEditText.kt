package com.peltator.cuckoo.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.appt.ui.CardFormatWatcher

class CreditCardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var textWatcher: CardFormatWatcher? = null

    /**
     * Keeps the most recently added CardFormatWatcher so that pasted text can be flagged. Other
     * watchers are only registered.
     */
    override fun addTextChangedListener(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)
        if (watcher is CardFormatWatcher) {
            this.textWatcher = watcher
        }
    }

    /**
     * pasting is true only while setText runs, which covers the watcher's synchronous change
     * callbacks. Without a CardFormatWatcher, the text is set unflagged.
     */
    fun setCopyPastedText(text: CharSequence?) {
        textWatcher?.pasting = true
        setText(text)
        textWatcher?.pasting = false
    }
}
