/*
 * Singleton callback whose invocation has no effect at all.
 */
package app.cuckoo.inject

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
