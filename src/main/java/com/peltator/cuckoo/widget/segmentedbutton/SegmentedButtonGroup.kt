package com.peltator.cuckoo.widget.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A row of SegmentedButtons of which exactly one is selected. Tapping a button, or setPosition,
 * selects it and tells the OnPositionChangedListener the new position when it differs from the
 * old one.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var onPositionChangedListener: OnPositionChangedListener? = null

    var position: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        onPositionChangedListener = listener
    }

    /**
     * Selects the button at position. No animation is drawn, so animate changes nothing.
     */
    fun setPosition(position: Int, animate: Boolean) {
        val changed = position != this.position
        this.position = position
        updateSelection()
        if (changed) onPositionChangedListener?.onPositionChanged(position)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is SegmentedButton) {
            child.setOnClickListener { setPosition(buttons().indexOf(child), true) }
            updateSelection()
        }
    }

    private fun buttons(): List<SegmentedButton> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<SegmentedButton>()

    private fun updateSelection() {
        buttons().forEachIndexed { index, button -> button.isSelected = index == position }
    }
}
