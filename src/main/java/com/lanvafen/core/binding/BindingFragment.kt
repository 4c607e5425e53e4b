/*
 * Base fragment that inflates the given layout, then calls onArgumentsReady with its arguments and
 * then onViewReady each time its view is created.
 */
package com.lanvafen.core.binding

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BindingFragment : Fragment {
    open fun onArgumentsReady(arguments: Bundle?) = Unit

    open fun onViewReady() = Unit

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Final, so that subclasses cannot change the order of the two hooks.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onArgumentsReady(arguments)

        onViewReady()
    }

}
