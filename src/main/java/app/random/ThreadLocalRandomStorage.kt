package app.random

import java.util.Random

/**
 * Holds one java.util.Random per thread, created the first time that thread asks for it.
 */
class ThreadLocalRandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
