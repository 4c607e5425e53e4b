package settings;

/**
 * The activity component implements this injector; the screen has no injected fields.
 */
public interface SettingsEntryPoint {
    void injectSettingsActivity();
}
