/*
 * Holds a mutable process-wide locale that parseDate reads as its default argument.
 */
package com.lanvafen.core.datetime

import java.util.Locale

@JvmField var defaultLocale: Locale = Locale.getDefault()
