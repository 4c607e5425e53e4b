/*
 * Callback that SecurityQuestionContextListener invokes on the activity's generated component.
 */
package app.auth;

public interface SecurityQuestionEntryPoint {
    void onSecurityQuestionReady();
}
