package com.lanvafen.core.view.other

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class StringSpanMakeup(input: String) {
    /**
     * Reassignable; spans are attached to this SpannableString.
     */
    var text = SpannableString(input)

    /**
     * Makes start..end (end exclusive) a link drawn in color, underlined when underline is true;
     * a tap runs onClick. The text view needs LinkMovementMethod for taps to arrive.
     */
    fun clickable(color: Int, start: Int, end: Int, underline: Boolean, onClick: () -> Unit) {
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.invoke()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
