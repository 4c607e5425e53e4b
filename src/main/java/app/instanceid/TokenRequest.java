/*
 * Builds and sends one token request. fetchToken fills a Bundle with the scope, sender, app id and
 * version details, then adds an app-name hash, an installations auth token and optional heartbeat
 * headers. It sends the bundle through the Rpc client and chains three continuations onto the
 * result. Version values come from the shared AppInfoCache, filled lazily under its lock. Lookup,
 * hashing and auth-token failures are logged or replaced by a placeholder, and the request is
 * still sent.
 */
package app.instanceid;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.a_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import common.RpcResponseContinuation;
import firebase.FirebaseApp;
import heartbeat.HeartBeatSource;
import installations.InstallationAuthToken;
import platform.UserAgentSource;
import rpc.TokenResultCallback;
import support.HeartBeatCodes;
import support.SaveTokenContinuation;
import tasks.Task;
import tasks.Tasks;

public final class TokenRequest {
    public final FirebaseInstanceId instanceId;
    public final String    appId;
    public final String    senderId;
    public final String    scope;
    public final a_2.a_3   tokenCallback;

    public TokenRequest(
            FirebaseInstanceId instanceId,
            String appId,
            String senderId,
            String scope,
            a_2.a_3 tokenCallback)
    {
        this.instanceId = instanceId;
        this.appId = appId;
        this.senderId = senderId;
        this.scope = scope;
        this.tokenCallback = tokenCallback;
    }

    /**
     * Each call builds a new Bundle, so repeated calls send independent requests while sharing the
     * cached version values.
     */
    public final Task fetchToken() {
        FirebaseInstanceId instanceId = this.instanceId;
        String appId = this.appId;
        String senderId = this.senderId;
        String scope = this.scope;
        a_2.a_3 tokenCallback = this.tokenCallback;
        RequestDependencies dependencies = instanceId.d;
        Bundle bundle = new Bundle();
        bundle.putString("scope", scope);
        bundle.putString("sender", senderId);
        // subtype carries the same value as sender.
        bundle.putString("subtype", senderId);
        bundle.putString("appid", appId);
        FirebaseApp app = dependencies.firebaseApp;
        app.a();
        bundle.putString("gmp_app_id", app.c.b);
        AppInfoCache gmsInfo = dependencies.appInfoCache;
        int gmsVersionCode;
        synchronized (gmsInfo) {
            // Zero means the value has not been found yet. If the Play services package is
            // missing, the value stays zero, gmsv is sent as 0, and the lookup is repeated on the
            // next call.
            if (gmsInfo.gmsVersionCode == 0) {
                PackageInfo info = gmsInfo.getPackageInfoOrNull("com.google.android.gms");
                if (info != null) {
                    gmsInfo.gmsVersionCode = info.versionCode;
                }
            }
            gmsVersionCode = gmsInfo.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersionCode));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        AppInfoCache codeInfo = dependencies.appInfoCache;
        String versionCode;
        synchronized (codeInfo) {
            // loadVersionInfo is synchronized on this same object, so calling it while holding the
            // lock re-enters without blocking. If the app's package cannot be read, app_ver is
            // stored as null.
            if (codeInfo.versionCode == null) {
                codeInfo.loadVersionInfo();
            }
            versionCode = codeInfo.versionCode;
        }
        bundle.putString("app_ver", versionCode);
        AppInfoCache nameInfo = dependencies.appInfoCache;
        String versionName;
        synchronized (nameInfo) {
            // Checked on its own because a null versionName from PackageInfo triggers a fresh
            // lookup on every call, even when versionCode is already cached.
            if (nameInfo.versionName == null) {
                nameInfo.loadVersionInfo();
            }
            versionName = nameInfo.versionName;
        }
        bundle.putString("app_ver_name", versionName);
        FirebaseApp namedApp = dependencies.firebaseApp;
        namedApp.a();
        String appName = namedApp.b;
        String appNameHash = "[HASH-ERROR]";
        try {
            // SHA-1 of the app name's bytes in the platform default charset, then Base64 encoded;
            // if SHA-1 is unavailable, the placeholder string is sent instead.
            appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {}
        bundle.putString("firebase-app-name-hash", appNameHash);
        // The labeled block lets both token outcomes skip the error log. A non-empty token is sent
        // as a header, and an empty one only logs a warning. An execution or interrupt failure
        // logs an error. In the latter two cases the request goes on without the header.
        authToken: {
            Exception error;
            try {
                String token = ((InstallationAuthToken) Tasks.await(dependencies.installationsApi.getAuthToken())).getToken();
                if (!TextUtils.isEmpty(token)) {
                    bundle.putString("Goog-Firebase-Installations-Auth", token);
                    break authToken;
                }
                Log.w("FirebaseInstanceId", "FIS auth token is empty");
                break authToken;
            } catch (ExecutionException e) {
                error = e;
            } catch (InterruptedException e) {
                error = e;
            }
            Log.e("FirebaseInstanceId", "Failed to get FIS auth token", error);
        }
        bundle.putString("cliv", "fiid-21.1.0");
        HeartBeatSource heartBeatSource = dependencies.heartbeatProvider.get();
        UserAgentSource userAgentSource = dependencies.userAgentProvider.get();
        // Heartbeat headers are added only when both providers return a value and the heartbeat
        // differs from 1; HeartBeatCodes converts the value before it is sent.
        if (heartBeatSource != null && userAgentSource != null) {
            int heartBeat = heartBeatSource.getHeartBeat("fire-iid");
            if (heartBeat != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(HeartBeatCodes.toCode(heartBeat)));
                bundle.putString("Firebase-Client", userAgentSource.getUserAgent());
            }
        }
        // The send result passes through RpcResponseContinuation, SaveTokenContinuation and
        // TokenResultCallback in that order, and the last one receives the caller's callback.
        // Runnable::run, given with the first and last steps, runs whatever it is handed inline on
        // the calling thread.
        return dependencies.rpcClient.send(bundle).f(Runnable::run, new RpcResponseContinuation(dependencies, 7))
                .o(instanceId.a, new SaveTokenContinuation(instanceId, senderId, scope, appId))
                .e(Runnable::run, new TokenResultCallback(instanceId, 1, tokenCallback));
    }
}
