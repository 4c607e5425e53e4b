package app.random

import java.util.Random

/**
 * A RandomSource backed by a java.util.Random: every number is drawn from the instance getRandom()
 * returns.
 */
abstract class RandomBase : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()
}
