package app.instanceid;

import android.content.Context;

import components.ComponentProvider;
import firebase.FirebaseApp;
import heartbeat.HeartBeatSource;
import installations.InstallationsApi;
import platform.UserAgentSource;
import rpc.RpcClient;

/**
 * Shared inputs for token requests. Every TokenRequest built on the same instance uses its one
 * RpcClient.
 */
public final class RequestDependencies {
    public final ComponentProvider<UserAgentSource>  userAgentProvider;
    public final ComponentProvider<HeartBeatSource>  heartbeatProvider;
    public final InstallationsApi                    installationsApi;
    public final FirebaseApp                         firebaseApp;
    public final AppInfoCache                        appInfoCache;
    public final RpcClient                           rpcClient;

    public RequestDependencies(
            FirebaseApp firebaseApp,
            AppInfoCache                        appInfoCache,
            ComponentProvider<UserAgentSource>  userAgentProvider,
            ComponentProvider<HeartBeatSource>  heartbeatProvider,
            InstallationsApi                    installationsApi)
    {
        firebaseApp.a();
        Context context = firebaseApp.a;
        // The RpcClient is created once, from the FirebaseApp's context, when the dependencies are
        // built.
        RpcClient rpcClient = new RpcClient(context);

        this.firebaseApp     = firebaseApp;
        this.appInfoCache    = appInfoCache;
        this.rpcClient       = rpcClient;
        this.userAgentProvider     = userAgentProvider;
        this.heartbeatProvider     = heartbeatProvider;
        this.installationsApi      = installationsApi;
    }
}
