/*
 * A one-argument callback taking any nullable value and doing nothing.
 */
package com.lanvafen.core.extension

class BundleExtennsionExtraLambda1 : (Any?) -> Unit {
    override fun invoke(t: Any?) {
    }
}
