package app.cache.sync

import zennonix.device.AppConfig
import zennonix.device.DeviceInfoRepository
import zennonix.device.currentConfig

/**
 * The registered device row a user's registration (uploadUserData) goes out under: the newest
 * valid device row, null before one is stored.
 */
internal suspend fun DeviceInfoRepository.fetchConfig(): AppConfig? = currentConfig()

/**
 * The id the server gave the device row, empty until the device is registered: the user is
 * registered on it and the bearer token is asked for (and later stored) under it.
 */
internal val AppConfig.appAccessToken: String
    get() = deviceId

/** The app's map id, sent as the request's mapid header. */
internal val AppConfig.appId: String
    get() = zennonixMapId

/** The app's project id, sent as the request's apid header. */
internal val AppConfig.accountId: String
    get() = zennonixApid

/** The platform id the device row was registered with. */
internal val AppConfig.platform: String
    get() = pid

/** The app's own id on the analytics server (aaid) the device row was registered with. */
internal val AppConfig.bundleId: String
    get() = aaId
