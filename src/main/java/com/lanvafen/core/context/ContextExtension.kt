/*
 * Wraps context and window services for colors, drawables, screen width, keyboard hiding, dial and
 * email intents, and Activity lookup. To hide the keyboard, hideKeyboard finds the Activity with
 * findActivity and takes its content view with getContentView. It then hides the IME through an
 * insets controller on API 30 and up, or through InputMethodManager below that.
 * hideSoftInputIfVisible is the last fallback, and the hide waits for the next layout if the view
 * is not ready.
 */
package com.lanvafen.core.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.cuckoo.inject.BaseActivity
import com.lanvafen.core.extension.getContentView
import com.lanvafen.core.utility.logThrowable
import com.lanvafen.core.utility.logWithValue
import logging.ErrorLogger

/** Lấy màu từ mã tài nguyên. */
fun Context.loadColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/** Tải hình ảnh vẽ từ mã nhận dạng. */
fun Context.loadDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * Returns the real display width in pixels. On API 30 and up, a context whose display call throws
 * UnsupportedOperationException yields 0. Below that, the default display's metrics are read.
 */
fun getScreenWidth(context: Context): Int {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        val display = try { context.display } catch (e: UnsupportedOperationException) { null }
        val screenWidth = display?.let {
            val metricsWithSize = Point()
            it.getRealSize(metricsWithSize)
            metricsWithSize.x
        } ?: 0
        return screenWidth
    } else {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
}

/**
 * Looks up the service on every access, and the cast throws if it is absent.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Context.hideKeyboard() {
    // With no content view, a message goes to logThrowable and the reflective hide is still tried.
    val contentView = findActivity()?.getContentView()
    contentView?.let<View, Unit> { v ->
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            if (SDK_INT >= Build.VERSION_CODES.R) {
                // Because hide returns Unit, each elvis step runs only when the controller before
                // it is null.
                findActivity()?.window?.insetsController?.hide(WindowInsets.Type.ime())
                    ?: v.windowInsetsController?.hide(WindowInsets.Type.ime())
                    ?: hideSoftInputIfVisible(inputMethodManager)
            } else {
                v.windowToken?.also {
                    inputMethodManager.hideSoftInputFromWindow(it, 0)
                } ?: hideSoftInputIfVisible(inputMethodManager)
            }
        } else {
            v.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        l: Int,
                        t: Int,
                        r: Int,
                        b: Int,
                        ol: Int,
                        ot: Int,
                        or: Int,
                        ob: Int,
                    ) {
                        // Removes itself first so the hide runs once per registration.
                        v.removeOnLayoutChangeListener(this)

                        if (SDK_INT >= Build.VERSION_CODES.R) {
                            findActivity()?.window?.insetsController?.hide(WindowInsets.Type.ime())
                                ?: v.windowInsetsController?.hide(WindowInsets.Type.ime())
                                ?: hideSoftInputIfVisible(inputMethodManager)
                        } else {
                            v.windowToken?.also {
                                inputMethodManager.hideSoftInputFromWindow(it, 0)
                            } ?: hideSoftInputIfVisible(inputMethodManager)
                        }
                    }
                },
            )
        }
    } ?: logThrowable("Can't find view: android.R.id.content")
            .also { hideSoftInputIfVisible(inputMethodManager) }
}

/**
 * Calls getInputMethodWindowVisibleHeight by reflection, and a non-Int result counts as 0. It
 * toggles only for a height above 0, so a hidden keyboard is not shown. Any exception, such as a
 * missing method, goes to ErrorLogger.
 */
fun hideSoftInputIfVisible(manager: InputMethodManager) {
    try {
        val height =
            InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(manager)
                as? Int ?: 0
        if (height > 0) {
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    } catch (e: Exception) {
        ErrorLogger.logError(e)
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and places no call; a null number becomes
 * the text null in the URI.
 */
fun BaseActivity<*>.dialPhone(phoneNumber: String?) = startActivity(
    Intent(
        Intent.ACTION_DIAL,
        Uri.parse("tel:$phoneNumber"),
    ),
)

fun BaseActivity<*>.sendEmail(email: String?) {
    val intent = Intent(Intent.ACTION_SENDTO)
    // The bare mailto: URI limits handlers to email apps; a null address becomes one empty string.
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email ?: ""))
    intent.putExtra(Intent.EXTRA_SUBJECT, "")
    startActivity(intent)
}

/**
 * Unwraps ContextWrapper layers through baseContext until it reaches an Activity; a theme wrapper
 * around an Activity, for example, takes one step. Reaching a context that is not a wrapper logs
 * via logWithValue and returns null.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    logWithValue("Failed to convert Context to Activity", this)
    return null
}
