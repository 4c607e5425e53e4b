/*
 * Declares an empty marker interface with no members to implement.
 */
package com.lanvafen.core.extension

interface FragmentOnBackPressListener
