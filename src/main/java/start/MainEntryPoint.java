package start;

/**
 * The activity component implements this injector; the screen has no injected fields.
 */
public interface MainEntryPoint {
    void injectMainActivity();
}
