/*
 * Draws a horizontal line across the full width at half the view's height, using a fresh default
 * Paint on each draw.
 */
package com.lanvafen.core.view.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

open class DividerView(context: Context) : View(context) {
    public final override fun onDraw(canvas: Canvas) {
        val y = height * .5f
        canvas.drawLine(0f, y, width.toFloat(), y, Paint())
    }

    companion object
}
