/*
 * Produces null for every invocation and takes no input at all.
 */
package com.lanvafen.core.extension

class BundleExtennsionSafeExtraLambda4 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
