/*
 * Infix equality that uses plain ==, so null equals only null.
 */
package com.lanvafen.core.extension

infix fun Any?.deepEqualToOp(other: Any?) = this == other
