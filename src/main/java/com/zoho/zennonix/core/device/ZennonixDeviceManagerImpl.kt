/*
 * Builds a snapshot of this device and app, stores it as a row in the local database, and keeps
 * that row in step with a remote device-registration service. initializeAsync first imports
 * device, token, tracking state and user data from the migration source, then compares the saved
 * row with a fresh snapshot to either reuse it or insert a new dirty row, and finally syncs. Every
 * sync goes through syncDeviceWithRetry, which serializes calls with a mutex, resolves the row id
 * and retries once with a forced token refresh. syncDevice registers rows that lack an id and
 * otherwise sends updates for whichever dirty flags are set. Returned tokens go to the JWT
 * manager, and flags are cleared in the database only on success.
 */
package com.zoho.zennonix.core.device

import android.content.Context
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getAaId
import com.zoho.zennonix.core.getApId
import com.zoho.zennonix.core.getAppReleaseVersionId
import com.zoho.zennonix.core.getAppVersionCode
import com.zoho.zennonix.core.getAppVersionId
import com.zoho.zennonix.core.getAppVersionName
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.zennonix.core.getDeviceModel
import com.zoho.zennonix.core.getDeviceType
import com.zoho.zennonix.core.getDeviceUDID
import com.zoho.zennonix.core.getDisplayMetrics
import com.zoho.zennonix.core.getFrameworkId
import com.zoho.zennonix.core.getJwtEncodedPayload
import com.zoho.zennonix.core.getMapId
import com.zoho.zennonix.core.getOsVersion
import com.zoho.zennonix.core.getPid
import com.zoho.zennonix.core.getRsa
import com.zoho.zennonix.core.getServiceProvider
import com.zoho.zennonix.core.getTimeZone
import com.zoho.zennonix.core.getTotalRAM
import com.zoho.zennonix.core.getTotalROM
import com.zoho.zennonix.core.isConnected
import com.zoho.zennonix.core.rsaEncrypt
import com.zoho.zennonix.core.jwt.ZennonixJwtManager
import com.zoho.zennonix.core.migration.ZennonixMigration
import com.zoho.zennonix.core.user.fromOldSDK
import com.zoho.zennonix.core.user.insert
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Retrofit

/**
 * Database reads and writes run on dispatcher, which defaults to Dispatchers.IO. The two network
 * helpers switch to Dispatchers.IO directly.
 */
class ZennonixDeviceManagerImpl(
    private val context: Context,
    private val retrofit: Retrofit,
    private val zennonixDb: ZennonixDB,
    private val zennonixJwtManager: ZennonixJwtManager,
    private val trackingState: ZennonixDeviceTrackingState,
    private val migration: ZennonixMigration,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ZennonixDeviceManager {

    // Device info
    override var currentDeviceRowId: Int = -1

    /*
    * Async Init
    * */

    override fun initializeAsync(): Deferred<Boolean> {
        // Each call makes a new scope with no parent job, so the Deferred outlives any caller and
        // repeats the whole import-and-sync sequence. currentDeviceRowId stays -1 until this
        // coroutine reaches one of its assignments.
        return CoroutineScope(dispatcher)
            .async {
                // Runs only when the migration source yields a pair. By the parameters of
                // prepareDeviceInfoForMigration, first is the uuid and second is the device id.
                // Both dirty flags are set so the sync below sends the imported row.
                migration.getCurrentUuidVsDeviceIdPair()?.let { pair ->
                    prepareDeviceInfoForMigration(context, pair.first, pair.second).apply {
                        isAnonDirty = true
                        isDirty = true
                        setValid(true)
                    }.also {
                        // Gives the JWT manager an entry under the migrated device id, with an
                        // empty token and time 0, before the row is inserted.
                        zennonixJwtManager.addOrUpdateToken(pair.second, "", 0)
                        zennonixDb.getDeviceDao().insert(it)
                    }
                    // The third value is converted with toInt and applied as the tracking state
                    // even when no user is imported.
                    migration.getUserIdAndTrackingState()?.let { triple ->
                        trackingState.setCurrentTrackingState(triple.third.toInt())
                        // A user is imported only when both the user id and the zennonix user id
                        // exist.
                        if (triple.first != null && triple.second != null) {
                            ZennonixUserInfo(triple.first!!, getAppVersionId(context), true).apply {
                                this.zennonixUserId = triple.second!!
                                this.fromOldSDK = true
                            }.also {
                                // The user's privilege is recorded under the migrated device id
                                // before the user row is inserted.
                                zennonixJwtManager.updateUserPrivilege(pair.second, triple.second!!, "")
                                zennonixDb.getUserDao().insert(it)
                            }
                        }
                    }
                }
                // Runs on every call, whether or not migration data was found.
                migration.delete()
                val currentDeviceVsNewDevice = prepareDeviceInfoWithCurrentState(context)
                val savedValidDeviceInfo: ZennonixDeviceInfo? = getCurrentDeviceInfo()
                // ZennonixDeviceInfo equality decides reuse: a saved row equal to the freshly built
                // snapshot keeps its row id, and any difference inserts a new row. Because the
                // right side is never null, equality also proves the saved row is non-null inside
                // this branch.
                if (savedValidDeviceInfo == currentDeviceVsNewDevice){
                    // A clean, unchanged row is reused with no network call, so this returns true
                    // even when offline.
                    if(!(savedValidDeviceInfo.isAnonDirty || savedValidDeviceInfo.isDirty)) {
                        currentDeviceRowId = savedValidDeviceInfo.rowId
                        return@async true
                    }
                    // The sync finishes before the row id is published, so readers see -1 until
                    // then.
                    val response = syncDeviceWithRetry(savedValidDeviceInfo.rowId)
                    currentDeviceRowId = savedValidDeviceInfo.rowId
                    return@async response.isSuccess
                }
                else{
                    // A changed or missing saved row yields a new row that must be fully sent, so
                    // both flags are set.
                    currentDeviceVsNewDevice.run { isAnonDirty = true; isDirty = true }
                    // For example, a saved appVersionCode of 41 against a current 42 marks the
                    // current version as not archived. If no row was saved, this is skipped.
                    if (savedValidDeviceInfo != null && (savedValidDeviceInfo.appVersionCode != currentDeviceVsNewDevice.appVersionCode || savedValidDeviceInfo.appVersionName != currentDeviceVsNewDevice.appVersionName)
                    ) {
                        ZennonixModule.setCurrentVersionArchived(false)
                    }
                    // Copying the saved ids keeps the server identity. If both are non-empty,
                    // syncDevice takes the update path instead of registering again. With no saved
                    // row, both are empty and the new row is registered fresh.
                    currentDeviceVsNewDevice.deviceId = savedValidDeviceInfo?.deviceId ?: ""
                    currentDeviceVsNewDevice.anonymousId = savedValidDeviceInfo?.anonymousId ?: ""
                    // The DAO's Long row id is narrowed to Int and becomes the current row id
                    // before the sync.
                    currentDeviceRowId = insertDInfo(currentDeviceVsNewDevice).toInt()
                    val response = syncDeviceWithRetry(currentDeviceRowId)
                    return@async response.isSuccess
                }
            }
    }

    override suspend fun getCurrentDeviceInfo(): ZennonixDeviceInfo? =
        withContext(dispatcher){zennonixDb.getDeviceDao().getCurrentDeviceInfo()}

    override suspend fun getDeviceInfoWithId(id: Int): ZennonixDeviceInfo? =
        withContext(dispatcher){zennonixDb.getDeviceDao().getDeviceInfoWithRowId(id)}

    private suspend fun insertDInfo(deviceInfoAtCurrentState: ZennonixDeviceInfo): Long {
       return withContext(dispatcher) {zennonixDb.getDeviceDao().insert(deviceInfoAtCurrentState)}
    }
    /**
     * Serializes syncs, so concurrent calls cannot interleave registration, token storage and flag
     * updates for the same row.
     */
    private val deviceMutex = Mutex()
    /**
     * Returns the second attempt's response as is, even if it fails again.
     */
    override suspend fun syncDeviceWithRetry(deviceRowId : Int): ZennonixResponse{
        return withContext(dispatcher){
            deviceMutex.withLock {
                var resolvedRowId = deviceRowId
                // A row id of 0 means "use the current row". For example, if the current row has
                // rowId 7, this calls syncDevice(7), then syncDevice(7, true) on session expiry.
                val response: ZennonixResponse = if(deviceRowId != 0){
                    syncDevice(deviceRowId)
                }else{
                    val validDeviceInfo = getCurrentDeviceInfo()
                    validDeviceInfo?.let {
                        resolvedRowId = it.rowId
                        syncDevice(it.rowId)
                    } ?: run {
                        // With no current row, failure is returned without any network call.
                        // withLock still releases the mutex on this early return.
                        return@withContext ZennonixResponse.apiFailureResponse()
                    }
                }
                // Retries once, forcing a fresh bearer token, and keeps the resolved id so the
                // retry targets the same row.
                if(response.statusCode == ZennonixResponse.StatusCodes.SESSION_TOKEN_EXPIRED){
                    syncDevice(resolvedRowId, true)
                }else{
                    response
                }
            }
        }
    }
    private suspend fun syncDevice(deviceRowId: Int, forceJwtRefresh: Boolean = false): ZennonixResponse {
        return withContext(dispatcher) {
            var response: ZennonixResponse
            // Reads the row fresh from the database, so flags and ids reflect earlier syncs.
            val deviceInfo = zennonixDb.getDeviceDao().getDeviceInfoWithRowId(deviceRowId)
            deviceInfo ?: run {
                return@withContext ZennonixResponse.apiFailureResponse()
            }
            // A row missing either id needs registration rather than an update.
            if (deviceInfo.deviceId.isEmpty() || deviceInfo.anonymousId.isEmpty()) {
                // Offline, registration is skipped and the flags stay set for a later sync.
                if (isConnected(context)) {
                    val deviceIdBeforeRegister = deviceInfo.deviceId
                    // Asks for a token under the current device id, which is empty on first
                    // launch.
                    zennonixJwtManager.getBearerToken(deviceInfo.deviceId, forceJwtRefresh)
                        ?.let { jwt ->
                            val tRegister = getCurrentTime()
                            response = if (deviceInfo.deviceId == "") {
                                // first appLaunch
                                registerOrUpdateDevice(deviceInfo, jwt)
                            } else {
                                // migration from older sdk
                                registerOrUpdateDevice(deviceInfo, jwt, isMigration = true)
                            }
                            // Token fields are read with opt methods, so absent keys give "" or 0
                            // and the checks below skip them.
                            if (response.isSuccess) {
                                val uTokenFinal =
                                    response.dataJson.optString("token")
                                val aTokenFinal =
                                    response.dataJson.optString("anon_token")
                                val tokenIssuedAt = response.dataJson.optLong("time")
                                val newDeviceId =
                                    response.dataJson.optString("deviceid") // can be empty
                                // deviceInfo.deviceId is read after registerOrUpdateDevice handed
                                // deviceInfo to updateDeviceWithDeviceRegisterResponse.
                                // deviceIdBeforeRegister keeps the earlier value.
                                if (uTokenFinal.isNotEmpty()) {
                                    zennonixJwtManager.addOrUpdateToken(
                                        deviceInfo.deviceId,
                                        uTokenFinal,
                                        tRegister
                                    )
                                } else if (newDeviceId.isNotEmpty() && deviceIdBeforeRegister.isNotEmpty()) {
                                    // Success without a new token: carry over the token stored under the previous device id
                                    zennonixJwtManager.getJWTforDeviceId(deviceIdBeforeRegister)
                                        ?.let {
                                            zennonixJwtManager.addOrUpdateToken(
                                                deviceInfo.deviceId,
                                                it.authToken,
                                                tRegister,
                                            )
                                        }
                                }
                                // The anonymous token is stored only when both it and its issue
                                // time are present. It is keyed by the anonymous id and linked to
                                // the device id.
                                if (aTokenFinal.isNotEmpty() && tokenIssuedAt != 0L) {
                                    zennonixJwtManager.addOrUpdateToken(
                                        deviceInfo.anonymousId,
                                        aTokenFinal,
                                        tRegister,
                                        deviceInfo.deviceId,
                                        tokenIssuedAt
                                    )
                                }
                                // Registration covers both the device and its anonymous data, so
                                // both flags are cleared. This update also persists the fields
                                // applied from the register response.
                                deviceInfo.isDirty = false
                                deviceInfo.isAnonDirty = false
                                zennonixDb.getDeviceDao().update(deviceInfo)
                            }
                            return@withContext response
                        }
                        ?: return@withContext ZennonixResponse.apiFailureResponse()
                } else
                    return@withContext ZennonixResponse.apiFailureResponse()
            } else {
                // On failure, this returns before the anonymous step, leaving isDirty set for the
                // next sync.
                if (deviceInfo.isDirty) {
                    zennonixJwtManager.getBearerToken(deviceInfo.deviceId, forceJwtRefresh)?.let {
                        response = registerOrUpdateDevice(deviceInfo, it, isUpdate = true)
                        if (response.isSuccess) {
                            deviceInfo.isDirty = false
                            zennonixDb.getDeviceDao().update(deviceInfo)
                        } else
                            return@withContext response
                    } ?: return@withContext ZennonixResponse.apiFailureResponse()

                }
                // When both flags are set, the update runs first and this step's response is
                // returned. If only isDirty was set and it succeeded, the caller gets a dummy
                // success instead of the update response.
                if (deviceInfo.isAnonDirty) {
                    zennonixJwtManager.getBearerToken(deviceInfo.deviceId, forceJwtRefresh)?.let {
                        response = updateAnonymousDevice(deviceInfo, it)
                        if (response.isSuccess) {
                            deviceInfo.isAnonDirty = false
                            zennonixDb.getDeviceDao().update(deviceInfo)
                        }
                        return@withContext response
                    }
                    // Reached only when no bearer token is available, because the let block above
                    // always returns.
                    return@withContext ZennonixResponse.apiFailureResponse()
                } else
                    return@withContext ZennonixResponse.dummySuccessResponse()
            }
        }
    }

    private suspend fun updateAnonymousDevice(deviceInfo: ZennonixDeviceInfo, jwtToken: String): ZennonixResponse {
        return withContext(Dispatchers.IO) {
            // The request body is the row's registration JSON, encoded through
            // getJwtEncodedPayload.
            val body = context.getJwtEncodedPayload(deviceInfo.deviceRegistrationBodyJson.toString())
            val code = kotlin.runCatching {
                retrofit.create<ZennonixService>(ZennonixService::class.java)
                    .updateAnonymousDevice(
                        "Bearer $jwtToken",
                        deviceInfo.zennonixMapId,
                        deviceInfo.zennonixApid,
                        deviceInfo.anonymousId,
                        body
                    ).execute().body()?.string()
            }.getOrNull()
            // Any exception or empty body ends up as a default ZennonixResponse, which callers
            // treat by its isSuccess.
            if (code == null) {
                ZennonixResponse()
            } else {
                ZennonixResponse(code)
            }
        }
    }

    /**
     * Three modes: first registration (both flags false), which requests anonymous data and sends
     * no device id; migration, which requests anonymous data and sends the stored device id; and
     * update, which sends the device id and requests none. Example: isUpdate true gives
     * isAnonRequired false.
     */
    private suspend fun registerOrUpdateDevice(
        deviceInfo: ZennonixDeviceInfo,
        jwtToken: String,
        isUpdate: Boolean = false,
        isMigration: Boolean = false
    ): ZennonixResponse {
        return withContext(Dispatchers.IO) {
            val body = context.getJwtEncodedPayload(deviceInfo.deviceRegistrationBodyJson.toString())
            val resp = kotlin.runCatching {
                retrofit.create<ZennonixService>(ZennonixService::class.java)
                    .registerOrUpdateDevice(
                        "Bearer $jwtToken",
                        mapId = deviceInfo.zennonixMapId,
                        appId = deviceInfo.zennonixApid,
                        uuid = context.rsaEncrypt(deviceInfo.uuid),
                        deviceInfo = body,
                        isAnonRequired = isMigration || isUpdate.not(),
                        devicestatus = trackingState.getCurrentTrackingState().toString(),
                        deviceId = if (isUpdate || isMigration) deviceInfo.deviceId else null
                    ).execute().body()?.string()
            }.getOrNull()
            // A thrown call or missing body becomes a default ZennonixResponse, handled by callers
            // through isSuccess.
            if (resp == null) {
                ZennonixResponse()
            } else {
                val response = ZennonixResponse(resp)
                if (response.isSuccess) {
                    // Only a successful response clears the tracking-state dirty flag and writes
                    // the response into deviceInfo. This changes the object only, and the caller
                    // must save it to the database.
                    trackingState.setDirty(false)
                    deviceInfo.updateDeviceWithDeviceRegisterResponse(
                        response.dataJson,
                        isUpdate.not()
                    )
                }
                response
            }
        }
    }

    /**
     * Matches prepareDeviceInfoWithCurrentState except that the uuid comes from the migration data
     * and the device id is set to the migrated one.
     */
    private fun prepareDeviceInfoForMigration(context: Context, uuid: String, zennonixDeviceId: String): ZennonixDeviceInfo {
        return ZennonixDeviceInfo(
            uuid = uuid,
            deviceModel = getDeviceModel(),
            deviceType = getDeviceType(context).value,
            appVersionCode = getAppVersionCode(context),
            appVersionName = getAppVersionName(context),
            serviceProviderName = getServiceProvider(context),
            timezoneDisplayId = getTimeZone(context),
            totalRam = getTotalRAM(context),
            totalRom = getTotalROM(),
            height = getDisplayMetrics(context).heightPixels.toString(),
            width = getDisplayMetrics(context).widthPixels.toString(),
            zennonixVersionId = getAppVersionId(context),
            zennonixReleaseId = getAppReleaseVersionId(context),
            aaId = getAaId(context),
            apId = getApId(context),
            zennonixMapId = getMapId(context),
            rsaKey = getRsa(context),
            pid = getPid(context),
            frameworkId = getFrameworkId(context),
            osVersion = getOsVersion(),
        ).also { it.deviceId = zennonixDeviceId }
    }

    /**
     * Builds the snapshot compared against the saved row in initializeAsync. The device id and
     * anonymous id are left as set by the constructor, and initializeAsync fills them from the
     * saved row.
     */
    private fun prepareDeviceInfoWithCurrentState(context: Context) =
        ZennonixDeviceInfo(
            uuid = getDeviceUDID(context),
            deviceModel = getDeviceModel(),
            deviceType = getDeviceType(context).value,
            appVersionCode = getAppVersionCode(context),
            appVersionName = getAppVersionName(context),
            serviceProviderName = getServiceProvider(context),
            timezoneDisplayId = getTimeZone(context),
            totalRam = getTotalRAM(context),
            totalRom = getTotalROM(),
            height = getDisplayMetrics(context).heightPixels.toString(),
            width = getDisplayMetrics(context).widthPixels.toString(),
            zennonixVersionId = getAppVersionId(context),
            zennonixReleaseId = getAppReleaseVersionId(context),
            aaId = getAaId(context),
            apId = getApId(context),
            zennonixMapId = getMapId(context),
            rsaKey = getRsa(context),
            pid = getPid(context),
            frameworkId = getFrameworkId(context),
            osVersion = getOsVersion(),
        )

}
