package com.lanvafen.core.extension

/**
 * Two collections count as equal, giving false, when they hold the same elements the same number
 * of times in any order; anything else is the negation of ==.
 */
infix fun Any?.notDeepEqualToIgnoreOrderOp(other: Any?) = !(
    if (this is Collection<*> && other is Collection<*>) groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
    else this deepEqualToOp other
)
