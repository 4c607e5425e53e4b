package appointments;

/**
 * The activity component implements this injector; the screen has no injected fields.
 */
public interface ApptServiceEntryPoint {
    void injectApptServiceActivity();
}
