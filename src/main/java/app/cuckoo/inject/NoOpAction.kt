/*
 * A shared no-argument function that does nothing when invoked.
 */
package app.cuckoo.inject

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
