/*
 * Provides a dialog base for a BaseActivity host that has no title, cannot be cancelled and has a
 * transparent background. applyEdgeToEdge lets the content draw behind the system bars. On API 30
 * and above it adds a bottom margin the height of the navigation bar, and below that it sets the
 * legacy layout flags. show catches any exception from showing the window and logs it instead of
 * throwing.
 */
package com.lanvafen.core.view.dialog

import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import logging.ErrorLogger
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.R

open class BaseDialog(context: BaseActivity<*>) : Dialog(context, R.style.BaseDialogTheme) {

    init {
        // This must run before any content view is set, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setBackgroundDrawableResource(R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    fun applyEdgeToEdge() {
        window?.run {
            // Falls back to the window's own lookup; the !! throws if neither lookup finds the
            // content view.
            val contentView = decorView.findViewById<View>(android.R.id.content)
                ?: findViewById<View>(android.R.id.content)!!

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)

                val inset =
                    windowManager.currentWindowMetrics.run {
                        windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.navigationBars()
                        )
                    }

                // Keep the content above the navigation bar
                val helmetParams = contentView.layoutParams as LinearLayout.LayoutParams
                helmetParams.setMargins(0, 0, 0, inset.bottom)
                contentView.layoutParams = helmetParams
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    /**
     * Final so subclasses cannot bypass the logging guard.
     */
    final override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

}
