/*
 * A function that returns the same FragmentTransaction it receives, making no calls on it.
 */
package com.lanvafen.core.extension

import androidx.fragment.app.FragmentTransaction

class FragmentChangeLambda : (FragmentTransaction) -> FragmentTransaction {
    override fun invoke(t: FragmentTransaction): FragmentTransaction {
        return t
    }
}
