package com.peltator.cuckoo;

/**
 * The app's build constants, which the Android build generates: the version name is the
 * manifest's android:versionName (the settings screen shows it).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.0";

    private BuildConfig() {
    }
}
