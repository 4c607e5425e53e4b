package com.lanvafen.core.extension

import android.util.Patterns

/**
 * True when the whole text is an email address, e.g. "a@b.com"; an empty text is not.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
