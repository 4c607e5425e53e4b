/*
 * A no-argument supplier whose invoke returns null on every call.
 */
package com.lanvafen.core.extension

class BundleExtennsionExtraLambda2 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
