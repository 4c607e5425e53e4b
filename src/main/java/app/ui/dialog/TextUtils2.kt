/*
 * Extension helpers for loading a bundled font, prefixing the +60 country code to phone numbers,
 * and rounding image corners.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication

/**
 * The !! throws if getFont returns null.
 */
fun Context.loadGothamBook(): Typeface =
    ResourcesCompat.getFont(this, R.font.gotham_book)!!

fun String.normalizeMalaysianPhone(): String {
    val cleanNumber = if (startsWith("0")) substring(1) else this
    // For example "0123456789" becomes "+60-123456789"; text already starting with "+60-" is
    // returned unchanged.
    return if (!cleanNumber.startsWith("+60-")) "+60-$cleanNumber" else this
}

/**
 * False or null leaves the view untouched; clipping follows the background's outline.
 */
fun ImageView.applyRoundedCorners(isRounded: Boolean?) {
    if (isRounded == true) {
        val app = MyApplication.instance
        clipToOutline = true
        background = ContextCompat.getDrawable(app, R.drawable.bg_general_img_corner)
    }
}
