/*
 * Gives RandomBase the Random returned by its ThreadLocalRandomStorage on each call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    private val storage = ThreadLocalRandomStorage()
    override fun getRandom(): Random = storage.get()
}
