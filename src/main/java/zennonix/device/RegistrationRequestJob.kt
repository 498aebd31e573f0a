package zennonix.device

import app.zennonix.init.AppState
import app.zennonix.network.FailureReason
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends a device-registration request to the Zennonix backend service.
 *
 * The job:
 * 1. Builds the device-info payload from [deviceInfo].
 * 2. Encodes it via [AppState.encodeBody].
 * 3. Executes the request through the network client.
 * 4. On success, stores the server-assigned IDs ([AppConfig.deviceId], [AppConfig.osVersionId], etc.)
 *    in [deviceInfo].
 *
 * Any error while building or sending the request, as well as a missing response, yields a
 * failed [UpdateResult] with the unknown-failure status.
 *
 * @param config Holds the context, network client and tracking status used by the request.
 * @param deviceInfo The device info used as the registration body and that receives server-assigned IDs.
 * @param secret The bearer token used for authentication.
 * @param updateAccountId Together with [updateDeviceData], decides whether the device id is sent.
 * @param updateDeviceData When `false`, the anonymous id from the response is stored as well.
 */
internal class RegistrationRequestJob(
    private val config: DeviceInfoRepository,
    private val deviceInfo: AppConfig,
    private val secret: String,
    private val updateAccountId: Boolean,
    private val updateDeviceData: Boolean,
) {

    suspend operator fun invoke(): UpdateResult {
        // A thrown exception and a null response both end up in the unknown-failure result below;
        // cancellation is rethrown.
        val result = runCatching {
            val context = config.context
            val serialisedBody = deviceInfo.deviceRegistrationBodyJson.toString()
            val signedBody = AppState.encodeBody(context, serialisedBody)
            // The flag is false only when updateDeviceData alone is set. The device id is null
            // only when both flags are false: for example, false/false sends true and no device
            // id.
            config.network.call(
                RequestFactory.buildAddDeviceRequest(
                    "Bearer $secret",
                    deviceInfo.zennonixMapId,
                    deviceInfo.zennonixApid,
                    AppState.encrypt(context, deviceInfo.uuid),
                    updateAccountId || !updateDeviceData,
                    config.trackingState.currentStatus().toString(),
                    deviceInfo.deviceId.takeIf { updateAccountId || updateDeviceData },
                    signedBody,
                    AppState.sdkVersion(),
                    AppState.frameworkVersion(),
                    AppState.languageCode(context),
                    AppState.installationId(context),
                )
            )
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull() ?: return UpdateResult(null).also {
            it.success = false
            it.setStatus(FailureReason.UNKNOWN_FAILURE)
        }
        // On a failed response, no ids are stored and the dirty flag is left unchanged.
        if (!result.success) return result

        // Write to cache.
        config.trackingState.preferences.edit().putBoolean("isTrackingStatusDirty", false).apply()
        // Store server-assigned IDs back into the live AppConfig so future sync bodies reference them.
        with (result.data) {
            // Absent numeric ids are stored as -1, and an absent device id as an empty string.
            deviceInfo.deviceId = optString("deviceid") ?: ""
            deviceInfo.osVersionId = optLong("osversionid", -1L)
            deviceInfo.timeZoneId = optLong("timezoneid", -1L)
            deviceInfo.modelId = optLong("modelid", -1L)
            deviceInfo.deviceTypeId = optLong("devicetypeid", -1L)
            deviceInfo.hasIds = true
            // The anonymous id is taken only when updateDeviceData is false.
            if (updateDeviceData) return@with
            deviceInfo.anonymousId = optString("anonymousid") ?: ""
        }
        return result
    }
}
