/*
 * Pairs an Android permission name with a request code, defaulting to empty and zero.
 */
package com.lanvafen.core.permission

data class PermissionData(
    var name: String = "",
    var code: Int = 0,
)
