/*
 * A file-private FragmentTransaction callback that does nothing when invoked.
 */
package com.lanvafen.core.extension

import androidx.fragment.app.FragmentTransaction

private class FragmentChangeFragmentLambda : (FragmentTransaction) -> Unit {
    override fun invoke(t: FragmentTransaction) {
    }
}
