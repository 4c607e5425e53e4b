package com.peltator.cuckoo.widget.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One segment of a SegmentedButtonGroup: a label that shows the selected state the group gives it.
 */
class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    /** Marks a listener that reacts to segment changes. */
    interface Listener
}
