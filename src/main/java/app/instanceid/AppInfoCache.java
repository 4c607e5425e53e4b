/*
 * Caches version facts about this app and the Play services package, loaded on demand from the
 * PackageManager. Callers lock the instance while they check and fill fields. A failed lookup
 * leaves a field unset, so the next request tries again.
 */
package app.instanceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class AppInfoCache {
    public final Context context;
    public int retryCount = 0;
    public String versionCode;
    public String versionName;
    public int gmsVersionCode;

    public AppInfoCache(Context context) {
        this.context = context;
    }

    /**
     * Prefers the configured GCM sender id. Otherwise an application id that does not start with
     * 1: is returned whole. One that does yields its second colon-separated part, or null when
     * that part is absent or empty: 1:123:x gives 123, while 1: and 1::x give null.
     */
    public static String getDefaultSenderId(FirebaseApp firebaseApp) {
        String senderIdString = firebaseApp.getOptions().getGcmSenderId();

        if (senderIdString != null) {
            return senderIdString;
        }

        String appIdString = firebaseApp.getOptions().getApplicationId();

        if (!appIdString.startsWith("1:")) {
            return appIdString;
        }

        String[] appIdParts = appIdString.split(":");

        if (appIdParts.length < 2) {
            return null;
        }

        String senderIdString2 = appIdParts[1];
        return senderIdString2.isEmpty() ? null : senderIdString2;
    }

    public final PackageInfo getPackageInfoOrNull(String applicationId) {
        try {
            return this.context.getPackageManager().getPackageInfo(applicationId, 0);
        } catch (PackageManager.NameNotFoundException err) {
            String exceptionString = String.valueOf(err);
            int exceptionStringLength = exceptionString.length();
            // 23 is the length of the prefix text, so the builder is sized to fit without growing.
            StringBuilder errBuilder = new StringBuilder(23 + exceptionStringLength);
            errBuilder.append("Failed to find package ").append(exceptionString);
            Log.w("FirebaseInstanceId", errBuilder.toString());
            return null;
        }
    }

    /**
     * Fills both fields from one lookup. When the package is not found they keep their old values,
     * which are null on first use.
     */
    public final synchronized void loadVersionInfo() {
        PackageInfo packageInfo = this.getPackageInfoOrNull(this.context.getPackageName());
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }

    }
}
