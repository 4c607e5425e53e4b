/*
 * Abstract integer source whose companion Default sends every nextInt call to one shared
 * ThreadLocalRandomSource.
 */
package app.random

import java.io.Serializable

public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public companion object Default : RandomSource(), Serializable {
        internal val platformDefault: RandomSource = ThreadLocalRandomSource()

        override fun nextInt(): Int = platformDefault.nextInt()
    }

}
