/*
 * Holds Android permission names paired with request codes; the camera pair, code 101, is the only
 * one stored in a field.
 */
package com.lanvafen.core.permission

import android.Manifest

object PermissionUtil {
    @JvmField val cameraPermission = PermissionData(Manifest.permission.CAMERA, 101)

    init {
        PermissionData(Manifest.permission.CALL_PHONE, 102)
        PermissionData(Manifest.permission.READ_CONTACTS, 107)
        PermissionData(Manifest.permission.RECORD_AUDIO, 108)
        PermissionData(Manifest.permission.READ_EXTERNAL_STORAGE, 103)
        PermissionData(Manifest.permission.WRITE_EXTERNAL_STORAGE, 104)
        PermissionData(Manifest.permission.ACCESS_COARSE_LOCATION, 105)
        PermissionData(Manifest.permission.ACCESS_FINE_LOCATION, 106)
    }
}
