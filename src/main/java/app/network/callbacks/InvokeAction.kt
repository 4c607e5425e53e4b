/*
 * Wraps a lambda, and invoking the instance delegates to action, running it.
 */
package app.network.callbacks

internal class InvokeAction(val action: () -> Unit) : () -> Unit by action
