/*
 * Negates deepEqualToOp on pairs, which compares both components with ==.
 */
package com.lanvafen.core.extension

infix fun Pair<Any?, Any?>.notDeepEqualToOp(other: Pair<Any?, Any?>) = !(this deepEqualToOp other)
