package com.lanvafen.core.extension

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.style.UnderlineSpan
import com.google.android.material.textview.MaterialTextView
import com.lanvafen.core.view.other.StringSpanMakeup

/**
 * Sets the text color (same as customAttribute [android:textColor]), but only accepts an argument of
 * [String] type and converts it with [android.graphics.Color].
 */
fun MaterialTextView.setTextColorHex(colorHex: String) {
    // Accepts "#RRGGBB", "#AARRGGBB" or a few color names, e.g. "#80FF0000" is red at alpha 128.
    // Other input throws IllegalArgumentException, which is not caught.
    setTextColor(Color.parseColor(colorHex))
}

/**
 * use strikeThrough style
 */
fun MaterialTextView.strikeThrough() {
    // The OR keeps the other paint flags already set, such as underline.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    paint.isAntiAlias = true
}

/**
 * use underline style
 */
fun MaterialTextView.underline() {
    // toString() drops any spans already on the text. The underline then covers the whole string,
    // or nothing when it is empty.
    text = StringSpanMakeup(text.toString()).apply {
        text.apply {
            setSpan(
                UnderlineSpan(),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }.text
}
