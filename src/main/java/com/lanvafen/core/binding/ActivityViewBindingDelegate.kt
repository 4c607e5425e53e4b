package com.lanvafen.core.binding

import androidx.lifecycle.d_2
import androidx.lifecycle.o_2
import x1.a_2

class ActivityViewBindingDelegate<T : a_2> : d_2 {

    /**
     * Every call throws NullPointerException, whatever source is passed.
     */
    override fun c(source: o_2) {
        throw NullPointerException()
    }
}
