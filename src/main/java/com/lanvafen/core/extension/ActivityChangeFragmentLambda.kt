/*
 * A FragmentTransaction callback whose invoke does nothing and leaves the transaction unchanged.
 */
package com.lanvafen.core.extension

import androidx.fragment.app.FragmentTransaction

class ActivityChangeFragmentLambda : (FragmentTransaction) -> Unit {
    override fun invoke(t: FragmentTransaction) {
    }
}
