package app.cuckoo.inject;

/**
 * The singleton component's injector for the application, called once from
 * BaseCuckooApplication.onCreate.
 */
public interface ApplicationComponent {
    void injectMyApplication();
}
