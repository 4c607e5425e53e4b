/*
 * Declares a lifecycle observer, typed over a view binding, whose only hook handles the owner's
 * destroy event.
 */
package com.lanvafen.core.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingDelegate<T : ViewBinding> : DefaultLifecycleObserver {

    override fun onDestroy(source: LifecycleOwner) {
        throw NullPointerException()
    }
}
