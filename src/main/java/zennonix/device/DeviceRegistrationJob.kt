/*
 * Copies a legacy device record, tracking status and user record into the current database and
 * token store, then resets the legacy database. The single invoke reads from deviceInfoMigration
 * in a fixed order: first the user id and device token pair, then the tracking status. Any missing
 * piece ends the labelled block early, while the reset after the block still runs. The device
 * token stored in the first step is reused when the user token is saved.
 */
package zennonix.device

import android.os.Build
import app.zennonix.init.AppState
import app.cache.sync.UserInfo
import zennonix.util.saveDeviceToken
import java.util.TimeZone

/**
 * Moves the device and user records kept in the legacy database into the current store, then
 * clears the legacy database.
 *
 * When the legacy database holds no device record, or the user record is incomplete, the
 * remaining steps are skipped and only the legacy database is cleared.
 */
internal class DeviceRegistrationJob(private val deviceDatabase: DeviceInfoDatabase) {

    suspend operator fun invoke() {
        val context = deviceDatabase.context
        val deviceInfoMigration = deviceDatabase.deviceInfoMigration

        // The label lets each early return skip only the remaining migration steps, so the reset
        // below still runs unless an exception escapes.
        run migration@{
            val (userId, deviceToken) = deviceInfoMigration.getUserId() ?: return@migration

            val appConfig = AppConfig(
                userId,
                AppState.deviceModel(),
                AppState.deviceType(context).value,
                AppState.appVersionName(context),
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString(),
                AppState.appReleaseVersion(context),
                TimeZone.getDefault().id,
                AppState.serviceProvider(context),
                AppState.osVersion(),
                Build.VERSION.SDK_INT.toString(),
                context.resources.displayMetrics.widthPixels.toString(),
                context.resources.displayMetrics.heightPixels.toString(),
                AppState.installationId(context),
                AppState.hardwareInfo().model(),
                AppState.hardwareInfo().device(),
                AppState.languageCode(context),
                AppState.hardwareInfo().brand(),
                AppState.hardwareInfo().manufacturer(),
                AppState.hardwareInfo().hardware(),
                AppState.hardwareInfo().product()
            ).apply {
                // The legacy token becomes the device id, and the flags mark the record as already
                // synced with its ids present.
                deviceId = deviceToken
                isAnonymous = true
                isSynced = true
                hasIds = true
            }

            // The device token is stored before the tracking status is read, so it is kept even
            // when no tracking status exists.
            deviceDatabase.tokenStore.saveDeviceToken(deviceToken, "", 0L)
            AppState.withDatabase(deviceDatabase.database) { db -> db.deviceDao().insertDeviceInfo(appConfig) }

            val (legacyUserId, userToken, status) =
                deviceInfoMigration.getTrackingStatus() ?: return@migration
            deviceDatabase.trackingStatus.updateStatus(status)

            // When the user id or token is null, the status above is still updated but no user
            // record is written.
            if (legacyUserId == null) return@migration
            if (userToken == null) return@migration

            val installationId = AppState.installationId(context)

            val userInfo = UserInfo(legacyUserId, installationId, true).apply {
                orgId = ""
                zennonixUserId = userToken
                fromOldSdk = true
            }
            // The user token is saved together with the legacy device token taken in the first
            // step.
            deviceDatabase.tokenStore.saveUserToken(userToken, "", deviceToken)
            AppState.withDatabase(deviceDatabase.database) { db -> db.getUserDao().insertUserInfo(userInfo) }
        }

        // Reset the legacy database.
        if (deviceInfoMigration.database.value != null) {
            deviceInfoMigration.resetDatabase()
        }
    }
}
