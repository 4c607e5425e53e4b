package session

import android.app.Activity
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.UserGeneralData
import firebase.TokenStore
import storage.UserDataStore
import java.util.UUID

/**
 * Session helpers over the preference store: the signed-in user, the notification payload, the
 * push token and the chat user identifier.
 */
object UserSessionHelper {

    /** The activity last handed to setCurrentActivity; LoginActivity clears it on resume. */
    private var sessionActivity: Activity? = null

    /** Fails as every store reader does when MyApplication has not set the store up. */
    @JvmStatic
    fun initSession() {
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
    }

    @JvmStatic
    fun refresh() = initSession()

    @JvmStatic
    fun getInstance(): UserDataStore = AppComponent.getInstance().UserData()

    @JvmStatic
    fun getSession(): UserDataStore = getInstance()

    @JvmStatic
    fun session(): UserDataStore = getInstance()

    @JvmStatic
    fun prefs(): UserDataStore = getInstance()

    @JvmStatic
    fun saveUserInfo(user: UserGeneralData?) {
        getInstance().setUserData(user)
    }

    @JvmStatic
    fun saveUserData(user: UserGeneralData?) {
        getInstance().setUserData(user)
    }

    /** Replaces the stored user with the given one; null (logout) leaves no user. */
    @JvmStatic
    fun clearSession(user: UserGeneralData?) {
        getInstance().setUserData(user)
    }

    /** Sets the one login banner listener; null removes it. */
    @JvmStatic
    fun setLoginBanner(listener: UserDataStore.LoginBannerListener?) {
        val listeners = getInstance().loginBannerListeners
        listeners.clear()
        if (listener != null) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun setCurrentActivity(activity: Activity?) {
        sessionActivity = activity
    }

    @JvmStatic
    fun flagList(vararg flags: Int): List<Int> = flags.toList()

    /** Forgets the page a notification asked for, once the home screen has opened it. */
    @JvmStatic
    fun clearNotificationPayload() {
        getInstance().preferences.edit().remove("notifPageName").remove("notifPageId").apply()
    }

    @JvmStatic
    fun saveToken(token: String) = TokenStore.saveToken(token)

    /** The identifier the chat page knows this installation by, made once and kept. */
    @JvmStatic
    fun getUserIdentifier(): String {
        val preferences = getInstance().preferences
        var identifier = preferences.getString("userIdentifier", null) ?: ""
        if (identifier.isEmpty()) {
            identifier = UUID.randomUUID().toString()
            preferences.edit().putString("userIdentifier", identifier).apply()
        }
        return identifier
    }
}
