package com.lanvafen.core.view.other

import android.text.SpannableString

class StringSpanMakeup(input: String) {
    /**
     * Reassignable; spans are attached to this SpannableString.
     */
    var text = SpannableString(input)
}
