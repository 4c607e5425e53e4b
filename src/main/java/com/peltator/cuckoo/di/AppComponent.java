package com.peltator.cuckoo.di;

import android.content.Context;

import com.peltator.cuckoo.network.model.UserGeneralData;

import javax.inject.Provider;

import storage.UserDataStore;

/**
 * The app's preference store: one UserDataStore over the "UserData" shared preferences (access
 * token, push token, valid domains, banners, notification page, the stored user). MyApplication
 * calls init once at start; until then instance (and component) stay null, which callers check
 * before reading userData.
 */
public final class AppComponent {
    public static AppComponent instance;
    public static AppComponent component;

    public static UserDataStore userData;
    public static UserDataStore userStorage;
    public static UserDataStore userDataStore;

    /** The stored user, read afresh on each get(); null when nobody is signed in. */
    public static final Provider<UserGeneralData> userProvider = () -> userDataStore.getUserData();

    private final UserDataStore store;

    private AppComponent(Context context) {
        this.store = new UserDataStore(context.getSharedPreferences("UserData", Context.MODE_PRIVATE));
    }

    /** Opens the store of this application (MyApplication.onCreate, once a process). */
    public static AppComponent init(Context context) {
        AppComponent appComponent = new AppComponent(context.getApplicationContext());
        userData = appComponent.store;
        userStorage = appComponent.store;
        userDataStore = appComponent.store;
        component = appComponent;
        instance = appComponent;
        return instance;
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public UserDataStore UserData() {
        return store;
    }
}
