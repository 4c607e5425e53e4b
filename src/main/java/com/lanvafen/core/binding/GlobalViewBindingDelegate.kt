package com.lanvafen.core.binding

import x1.a_2

/**
 * This declares only the type bound and has no members.
 */
class GlobalViewBindingDelegate<T : a_2>
