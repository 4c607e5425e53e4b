/*
 * Stateless no-argument function object; calling it does nothing.
 */
package app.cuckoo.inject

object NoOpSupplier : () -> Unit {
    override fun invoke() = Unit
}
