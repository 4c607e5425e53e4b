package home;

/**
 * The activity component implements this injector; the screen has no injected fields.
 */
public interface WebViewEntryPoint {
    void injectWebViewActivity();
}
