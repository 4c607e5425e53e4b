/*
 * A spinner that also notifies its own listener on each programmatic setSelection, passing null
 * views and id 0.
 */
package com.peltator.cuckoo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner(context: Context, attrs: AttributeSet?) :
    AppCompatSpinner(context, attrs) {

    var listener: AdapterView.OnItemSelectedListener? = null

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // This fires even when the position is unchanged.
        listener?.onItemSelected(null, null, position, 0)
    }
}
