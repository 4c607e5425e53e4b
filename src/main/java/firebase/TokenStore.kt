package firebase

import com.peltator.cuckoo.di.AppComponent

/**
 * Keeps the push token under firebaseNotifToken; the splash screen asks for a new one only while
 * this is empty.
 */
object TokenStore {
    @JvmStatic
    fun saveToken(token: String) {
        AppComponent.getInstance().UserData().preferences.edit().putString("firebaseNotifToken", token).apply()
    }
}
