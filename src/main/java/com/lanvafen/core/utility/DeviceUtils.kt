/*
 * Declares DeviceUtils as a Kotlin singleton object with no members.
 */
package com.lanvafen.core.utility

object DeviceUtils
