package dialog;

/**
 * What an alert runs once its button has closed it. The default does nothing, so a caller that
 * only needs the dialog closed passes an empty implementation.
 */
public interface DialogCallback {
    default void invoke() {
    }
}
