package start;

import com.peltator.cuckoo.ui.activity.SplashScreenActivity;

/**
 * The activity component implements this injector: it gives the splash screen its repositories.
 */
public interface SplashScreenEntryPoint {
    void injectSplashActivity(SplashScreenActivity activity);
}
