package com.lanvafen.core.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding, made from its view by viewBinder on first read and kept until the view is
 * destroyed; then disposeEvents runs on it and the next read binds the new view. Without a
 * viewBinder the view's data binding is used.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBinder: ((View) -> T)?,
    private val disposeEvents: T.() -> Unit = {},
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val view = thisRef.requireView()
        val newBinding = viewBinder?.invoke(view)
            ?: (DataBindingUtil.getBinding<ViewDataBinding>(view) ?: DataBindingUtil.bind<ViewDataBinding>(view)) as T
        binding = newBinding

        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.disposeEvents()
                binding = null
            }
        })
        return newBinding
    }
}
