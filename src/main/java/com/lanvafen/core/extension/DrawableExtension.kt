package com.lanvafen.core.extension

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Thiết lập màu đầy đủ đã chỉ định cho tài nguyên. */
fun Drawable.tint(colorStateList: ColorStateList?, mode: PorterDuff.Mode?): Drawable =
    mutate().also { drawable ->
        colorStateList?.let {
            // Applies the whole list, so state changes alter the tint.
            DrawableCompat.setTintList(
                drawable,
                it,
            )
        }
        // A null mode keeps the current tint mode.
        mode?.let { DrawableCompat.setTintMode(drawable, it) }
    }
