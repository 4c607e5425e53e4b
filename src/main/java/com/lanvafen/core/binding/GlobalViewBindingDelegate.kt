/*
 * Declares an empty generic class bounded by a view binding type.
 */
package com.lanvafen.core.binding

import androidx.viewbinding.ViewBinding

class GlobalViewBindingDelegate<T : ViewBinding>
