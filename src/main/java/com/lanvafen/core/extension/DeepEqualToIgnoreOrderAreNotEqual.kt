package com.lanvafen.core.extension

/**
 * Element order is not ignored; this is the negation of ==.
 */
infix fun Any?.notDeepEqualToIgnoreOrderOp(other: Any?) = !(this deepEqualToOp other)
