package app.random

import app.platform.PlatformSupport
import java.io.Serializable

public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once when the companion initializes; every nextInt delegates to it.
         */
        internal val platformDefault: RandomSource = PlatformSupport.instance.defaultRandom()

        override fun nextInt(): Int = platformDefault.nextInt()
    }

}
