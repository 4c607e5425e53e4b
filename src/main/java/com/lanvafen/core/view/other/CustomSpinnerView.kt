/*
 * Pairs a label TextView, found as the first child, with an AppCompatSpinner that callers assign
 * to spinner; every spinner call is null-safe, so nothing happens until it is set. setArray builds
 * two parallel lists, the displayed strings and the Array entries, and may put a defaultText entry
 * tagged -1 in front of both. setAdapter then installs the adapter, registers this view for
 * selection callbacks and picks the start position. Each selection passes its entry to
 * onItemChangedListener and stores the entry's tag as this view's tag. defaultText and
 * setAddDefault must be set before setArray, because both are read there.
 */
package com.lanvafen.core.view.other

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.lanvafen.core.R
import com.lanvafen.core.extension.setGone

class CustomSpinnerView protected constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * When not blank, this text is put first in the list with tag -1 and is the entry matched for
     * the initial selection.
     */
    var defaultText: String = ""
    /**
     * When true, the default entry stays visible in the drop-down instead of being hidden.
     */
    private var addDefault: Boolean = false
    /**
     * The default binding writes the entry's display value into the label.
     */
    var onItemChangedListener: OnItemChangedListener = object : OnItemChangedListener {
        override fun bind(view: TextView?, item: Array) {
            view?.setText(item.display.toString())
        }
    }
    /**
     * Resolved on first access and then cached; it is null if child 0 is not a TextView, and every
     * label call then does nothing.
     */
    val textView: TextView? by lazy { getChildAt(DEFAULT_POSITION) as? TextView }
    var spinner: AppCompatSpinner? = null
    var arrayList: MutableList<Array> = arrayListOf()
    /**
     * Negative values are ignored. The size is used in pixels for both bounds, so the default 16
     * draws a 16x16 pixel icon. Index 2 of the compound drawables is the right one.
     */
    var iconSize: Int = 16
        set(value) {
            if (value >= 0) {
                field = value
                val drawable = textView?.getCompoundDrawables()?.get(2)
                drawable?.let {
                    setImageDrawable(drawable)
                }
            }
        }

    override fun onClick(view: View?) {
        // Opens the spinner when it is hidden behind the label
        if (spinner?.isShown == false) spinner?.performClick()
    }

    /**
     * position indexes arrayList directly, which relies on setArray keeping arrayList in the same
     * order as the adapter's strings.
     */
    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (adapterView.getItemAtPosition(position) != null) {
            onItemChangedListener.bind(textView, arrayList[position])
            super.setTag(arrayList[position].tag)
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit

    /**
     * The setter compares by reference, so it only marks the list as changed and re-tints when a
     * different instance is assigned.
     */
    var tintList: ColorStateList? = null
        set(value) {
            if (field !== value) {
                field = value
                tintListChanged = true
                applyTint()
            }
        }

    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                tintModeChanged = true
                applyTint()
            }
        }

    /**
     * These flags are never reset, so once a tint has been set, every later applyTint applies it
     * again, for example to a new icon.
     */
    private var tintListChanged: Boolean = false
    private var tintModeChanged: Boolean = false

    /**
     * display and text both hold the constructor string: text fills the drop-down, and display is
     * what the default listener shows in the label.
     */
    class Array(display: String, tag: Any) {
        val display: Any = display
        val text: Any = display
        val tag: Any = tag
    }

    fun setAdapter(textList: List<String>) {
        val adapter: ArrayAdapter<String> = if (defaultText.isBlank() || addDefault) {
            ArrayAdapter<String>(context, R.layout.view_custom_spinner_item, textList)
        } else {
            // Hides the default entry at position 0 in the drop-down
            object : ArrayAdapter<String>(context, R.layout.view_custom_spinner_item, textList) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // Row 0 is replaced with a gone TextView of zero height, so the default entry
                    // takes no space in the list but can still be the selection.
                    val view: View = if (position == 0) {
                        TextView(context).also {
                            it.height = 0
                            it.setGone()
                        }
                    } else {
                        // A null convertView stops a recycled view, which could be the hidden row,
                        // from being reused for a visible row.
                        super.getDropDownView(position, null, parent)
                    }
                    parent.isVerticalScrollBarEnabled = false
                    return view
                }
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = adapter
        spinner?.onItemSelectedListener = this

        // The first entry whose string or tag matches defaultText, ignoring case, is selected. For
        // example, with defaultText "Pick" and setArray(listOf(Array("A", 1))), the strings are
        // ["Pick", "A"] and position 0 matches.
        if (defaultText.isBlank().not()) {
            val text = defaultText
            spinner?.let {
                // This return leaves setAdapter entirely, so no selection is made when the spinner
                // has no adapter.
                val adapter1 = it.adapter ?: return
                val count = adapter1.count
                for (position in 0 until count) {
                    if (adapter1.getItem(position).toString().equals(text, true) || arrayList[position].tag.toString().equals(text, true)) {
                        spinner?.setSelection(position, false)
                        return
                    }
                }
            }
        } else spinner?.setSelection(0)
    }

    fun setAddDefault(addDefault: Boolean) {
        this.addDefault = addDefault
    }

    fun setArray(list: List<Array>) {
        val strings = ArrayList<String>()
        arrayList.clear()

        if (defaultText.isBlank().not()) {
            strings.add(0, defaultText)
            arrayList.add(0, Array(defaultText, -1))
        }

        for (item in list) {
            strings.add(item.text.toString())
            arrayList.add(item)
        }
        setAdapter(strings)
    }

    /**
     * Ids that are not array resources return without changing anything. Each string becomes both
     * the display value and the tag of its entry.
     */
    fun setArray(resId: Int) {
        val typeName = context.resources.getResourceTypeName(resId)
        if (typeName.equals("array", true).not()) return

        val array = resources.getStringArray(resId)
        val strings = ArrayList<String>()
        arrayList.clear()
        if (defaultText.isBlank().not()) {
            strings.add(0, defaultText)
            arrayList.add(0, Array(defaultText, -1))
        }
        for (item in array) {
            strings.add(item)
            arrayList.add(Array(item, item))
        }
        setAdapter(strings)
    }

    /**
     * Replaces all four compound drawables of the label, keeping only this one on the right. A
     * null clears them all.
     */
    fun setImageDrawable(drawable: Drawable?) {
        drawable?.setBounds(0, 0, iconSize, iconSize)
        textView?.setCompoundDrawables(null, null, drawable, null)
        applyTint()
    }

    /**
     * Does nothing until the label has a right drawable. mutate gives the drawable its own state,
     * so the tint does not reach other users of the same resource.
     */
    fun applyTint() {
        val controlDrawable: Drawable = textView?.compoundDrawables?.get(2) ?: return
        if (tintListChanged || tintModeChanged) {
            controlDrawable.mutate()

            if (tintListChanged) {
                DrawableCompat.setTintList(controlDrawable, tintList)
            }

            if (tintModeChanged) {
                DrawableCompat.setTintMode(controlDrawable, tintMode)
            }
        }
        val compoundDrawable = textView?.compoundDrawables?.get(2)
        if (compoundDrawable != controlDrawable) {
            textView?.setCompoundDrawables(null, null, controlDrawable, null)
        }
    }

    fun setCallListenerOnInitialize(option: Boolean) = Unit

    /**
     * Called on every selection with the label, which may be null, and the chosen entry.
     */
    interface OnItemChangedListener {
        fun bind(view: TextView?, item: Array)
    }

    object BindingAdapters

    companion object {
        internal const val DEFAULT_POSITION: Int = 0
    }
}
