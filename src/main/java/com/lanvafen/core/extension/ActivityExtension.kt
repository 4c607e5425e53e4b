/*
 * Adjusts an Activity's window, system bars and fragments. It covers content view lookup,
 * tag-based fragment switching, edge-to-edge layout and the light status bar flag, each split
 * between API 30 insets APIs and older systemUiVisibility flags.
 */
package com.lanvafen.core.extension

import android.app.Activity
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.cuckoo.inject.BaseActivity

/**
 * Searches the decor view first, falling back to findViewById when there is no window or no match.
 */
fun Activity.getContentView() =
    this.window?.decorView?.findViewById<View?>(android.R.id.content) ?: findViewById(android.R.id.content)

/**
 * Returns false and commits nothing when no fragment has the tag. Otherwise, in one transaction,
 * it shows matching hidden fragments and hides every other visible one.
 */
fun AppCompatActivity.showFragmentByTag(tag: String?): Boolean {
    val targetFragment = supportFragmentManager.findFragmentByTag(tag)
    if (null != targetFragment) {
        supportFragmentManager.beginTransaction().apply {
            for (i in 0 until supportFragmentManager.fragments.size) {
                val fragment = supportFragmentManager.fragments[i]
                if (fragment.tag == tag) {
                    if (fragment.isHidden) {
                        show(fragment)
                        fragment.onResume()
                    }
                } else if (fragment.isVisible) {
                    hide(fragment)
                }
            }
        }.commit()
        return true
    }
    return false
}

@Suppress("DEPRECATION")
fun Activity.applyEdgeToEdge() {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        val insets = windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars(),
        )
        getContentView()?.apply {
            // Requires LinearLayout params, or the cast throws; a 48 px navigation bar inset gives
            // a 48 px bottom margin.
            val params = layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, insets.bottom)
            layoutParams = params
        }
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

@Suppress("DEPRECATION")
fun Activity.setLightStatusBar() {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        // The mask limits the change to the light status bar bit, so a value of 0 clears it.
        window.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

@Suppress("DEPRECATION")
fun BaseActivity<*>.clearLightStatusBar() {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and
            // ANDing with the inverted flag clears only that bit and keeps all others.
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
