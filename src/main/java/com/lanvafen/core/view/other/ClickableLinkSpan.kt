/*
 * A ClickableSpan that runs the given action on tap and, when drawn, applies the color if one is
 * given and sets underlining to the given flag.
 */
package com.lanvafen.core.view.other

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val action: (view: View) -> Unit, private val color: Int?, private val underline: Boolean) : ClickableSpan() {
    override fun onClick(view: View) {
        action.invoke(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        color?.let {
            ds.color = it
        }
        ds.isUnderlineText = underline
    }
}
