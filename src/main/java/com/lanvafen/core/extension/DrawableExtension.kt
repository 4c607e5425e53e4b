package com.lanvafen.core.extension

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Thiết lập màu đầy đủ đã chỉ định cho tài nguyên. */
fun Drawable.tint(colorStateList: ColorStateList?, mode: PorterDuff.Mode?): Drawable =
    mutate().also { drawable ->
        colorStateList?.let {
            // Reduces the list to one color, the enabled-state color or else the default, so state
            // changes no longer alter the tint.
            val defaultColor = it.defaultColor
            DrawableCompat.setTintList(
                drawable,
                ColorStateList.valueOf(
                    it.getColorForState(intArrayOf(android.R.attr.state_enabled), defaultColor),
                ),
            )
        }
        // A null mode keeps the current tint mode.
        mode?.let { DrawableCompat.setTintMode(drawable, it) }
    }
