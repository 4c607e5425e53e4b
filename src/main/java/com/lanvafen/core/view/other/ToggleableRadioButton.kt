/*
 * Flips the checked state both ways, so tapping a checked button unchecks it.
 */
package com.lanvafen.core.view.other

import android.content.Context
import android.util.AttributeSet

import material.radiobutton.MaterialRadioButton

class ToggleableRadioButton(context: Context, attrs: AttributeSet) : MaterialRadioButton(context, attrs) {
    override fun toggle() {
        isChecked = !isChecked
    }
}
