package app.cuckoo.inject

import android.content.Context
import android.content.Intent

/**
 * An explicit intent for one of the app's screens.
 */
object IntentFactory {
    @JvmStatic
    fun create(context: Context, screen: Class<*>): Intent = Intent(context, screen)
}
