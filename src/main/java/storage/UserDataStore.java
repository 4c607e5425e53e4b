package storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peltator.cuckoo.network.model.UserGeneralData;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored user data: the shared preferences themselves (callers read and write the
 * keys accessToken, firebaseNotifToken, validDomains, loginBannerUrl, bannerSplashList,
 * popupShowTime, notifPageName, notifPageId, userIdentifier directly) and the signed-in user,
 * kept as JSON under "userData". The listener lists are told by the writers of the matching keys.
 */
public final class UserDataStore {
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    /** Told after the access token or the popup time changes. */
    public final List<OnChangedListener> listeners = new ArrayList<>();
    public final List<LoginBannerListener> loginBannerListeners = new ArrayList<>();
    public final List<SplashBannerListener> splashBannerListeners = new ArrayList<>();
    public final List<DomainListener> domainListeners = new ArrayList<>();

    public UserDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.sharedPreferences = preferences;
    }

    public UserGeneralData getUserData() {
        String json = preferences.getString("userData", null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, UserGeneralData.class);
    }

    public UserGeneralData getUserGeneralData() {
        return getUserData();
    }

    public UserGeneralData getCurrentUser() {
        return getUserData();
    }

    public UserGeneralData currentUser() {
        return getUserData();
    }

    /** Stores the user as JSON; null removes it. */
    public void setUserData(UserGeneralData user) {
        if (user == null) {
            preferences.edit().remove("userData").apply();
        } else {
            preferences.edit().putString("userData", new Gson().toJson(user)).apply();
        }
    }

    /** The page a notification opens (intent extra PageName), read back by the home screen. */
    public void setPageName(String pageName) {
        preferences.edit().putString("notifPageName", pageName).apply();
    }

    public void setPageId(String pageId) {
        preferences.edit().putString("notifPageId", pageId).apply();
    }

    public interface OnChangedListener {
        void onChanged();
    }

    public interface LoginBannerListener {
        void onLoginBannerChanged();
    }

    public interface SplashBannerListener {
        void onSplashBannersChanged();
    }

    public interface DomainListener {
        void onDomainsChanged();
    }
}
