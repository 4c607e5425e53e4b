/*
 * Extension helpers that create bindings. Activities get a lazy data binding that sets the layout
 * as the content view when it is first read. Fragments get a FragmentViewBindingDelegate built
 * from an optional binder and a cleanup block.
 */
package com.lanvafen.core.binding

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewDataBinding> Activity.viewBinding(@LayoutRes layoutRes: Int) =
    lazy {
        DataBindingUtil.setContentView<T>(this, layoutRes)
    }

inline fun <T : ViewBinding> Fragment.fragmentViewBinding(
    noinline viewBinder: ((View) -> T)?,
    noinline disposeEvents: T.() -> Unit = {}
) =
    FragmentViewBindingDelegate(this, viewBinder, disposeEvents)
