package zennonix.device

import com.zoho.zennonix.core.device.ZennonixDeviceInfo

/**
 * The device row as this copy's steps name it: the SDK keeps one device table, ZennonixDeviceInfo,
 * which DeviceDao reads and writes, so AppConfig is that entity.
 */
typealias AppConfig = ZennonixDeviceInfo
