/*
 * Groups what a token request needs: the Firebase app, the shared AppInfoCache, providers for
 * user-agent and heartbeat data, the installations API and an Rpc client. Every field is final and
 * set once in the constructor. TokenRequest reads each of them when it builds and sends its
 * request.
 */
package app.instanceid;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class RequestDependencies {
    public final Provider<UserAgentPublisher>        userAgentProvider;
    public final Provider<HeartBeatInfo>             heartbeatProvider;
    public final FirebaseInstallationsApi            installationsApi;
    public final FirebaseApp                         firebaseApp;
    public final AppInfoCache                        appInfoCache;
    public final Rpc                                 rpcClient;

    public RequestDependencies(
            FirebaseApp firebaseApp,
            AppInfoCache                        appInfoCache,
            Provider<UserAgentPublisher>        userAgentProvider,
            Provider<HeartBeatInfo>             heartbeatProvider,
            FirebaseInstallationsApi            installationsApi)
    {
        Context context = firebaseApp.getApplicationContext();
        // The Rpc client is built from the application context rather than a caller's context, and
        // a new one is made for each instance.
        Rpc rpcClient = new Rpc(context);

        this.firebaseApp     = firebaseApp;
        this.appInfoCache    = appInfoCache;
        this.rpcClient       = rpcClient;
        this.userAgentProvider     = userAgentProvider;
        this.heartbeatProvider     = heartbeatProvider;
        this.installationsApi      = installationsApi;
    }
}
