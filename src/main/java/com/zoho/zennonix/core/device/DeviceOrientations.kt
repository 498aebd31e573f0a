package com.zoho.zennonix.core.device

/**
 * The screen's orientation as the SDK reports it; value is the number sent with each stat, Android's
 * own Configuration.ORIENTATION_* numbers (chosen for the stand-in server).
 */
enum class DeviceOrientations(val value: Int) {
    UNDEFINED(0),
    PORTRAIT(1),
    LANDSCAPE(2)
}
