package com.lanvafen.core.utility

import android.content.Context
import com.lanvafen.core.extension.getResourceType

/**
 * A utility method to extrapole the text to be shown in the toast.
 */
fun showToast(msg: Any?, context: Context) {
    // Types other than String and Int, including null, show nothing.
    when (msg) {
        is String -> {
            Toaster.showText(context, msg.toString(), Toaster.Duration.LENGTH_SHORT)
        }

        is Int -> {
            // An Int that is not a string resource id is shown as its digits.
            if (getResourceType(context, msg) == "string") {
                Toaster.showText(context, context.getString(msg), Toaster.Duration.LENGTH_SHORT)
            } else {
                Toaster.showText(context, msg.toString(), Toaster.Duration.LENGTH_SHORT)
            }
        }
    }
}
