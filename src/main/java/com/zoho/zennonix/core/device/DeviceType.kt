package com.zoho.zennonix.core.device

/**
 * The kind of device the app runs on; value is the number the device row (ZennonixDeviceInfo's
 * deviceType) stores and sends (numbers chosen for the stand-in server, as DeviceOrientation's).
 */
enum class DeviceType(val value: Int) {
    MOBILE(1),
    TABLET(2)
}
