/*
 * Holds one battery snapshot: charging flags per power source plus capacity and scale, passed
 * between components as a Parcelable.
 */
package com.lanvafen.core.utility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryStatusModel(
    val isCharging: Boolean,
    val isUsbCharging: Boolean,
    val wirelessCharge: Boolean,
    val isACCharging: Boolean,
    val batteryCapacity: Float,
    val batteryScale: Float
) : Parcelable
