package com.peltator.cuckoo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (mvn -B test -Pstart), not a test: starts the stand-in backend, launches
 * the manifest's launcher activity under Robolectric, follows the screens the app opens by itself,
 * and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        var intent = launcherIntent()
        var activity: Activity
        var hops = 0
        while (true) {
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            println("screen: ${screen.name}")
            val opened = runCatching { waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null } }
            val next = shadowOf(activity).nextStartedActivity
            if (opened.isFailure || next?.component == null || ++hops > 5) break
            intent = next
        }
        println("---- ${activity.javaClass.simpleName} shows:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().ifEmpty { if (view is EditText) "[${view.hint ?: ""}]" else "" }
            if (text.isNotBlank()) println("  ${view.javaClass.simpleName}: $text")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
