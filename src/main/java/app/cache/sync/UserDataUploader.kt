/*
 * Uploads a stored user row to the server's register-user endpoint and records the outcome. The
 * row for syncId is read first, and the upload is skipped when nothing is pending. Otherwise a
 * JSON body is built with validated user properties, encrypted and sent with a bearer token. On
 * success the row is read again and given the server ids, tracking flag and a new lastSyncedTime.
 * It is then written back through removeStaleEntry, after the token is saved on the IO dispatcher.
 */
package app.cache.sync

import base.AppticsModule
import app.zennonix.init.AppState
import app.zennonix.network.FailureReason
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import app.db.query.Strings
import app.paywall.DbCoroutineHelpers
import app.zennonix.SaveCacheAndRecord
import app.zennonix.getToken
import helpers.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Returns fail() when the row, network, token, request or re-read row is missing. Returns ok()
 * when nothing is pending or there is no app access token. Otherwise it returns the server
 * response as received; includeAll is only passed on to getToken.
 */
internal suspend fun uploadUserData(manager: UserRepository, syncId: Int, includeAll: Boolean): UpdateResult {
    val entry = AppState.withDatabase(manager.database, UserInfoRowQuery(syncId))
    if (entry == null) return fail()

    // Unparsable userProperties are logged and treated as absent, so both timestamps fall to 0 and
    // no userproperties block is sent.
    val payload = entry.userProperties?.let {
        try {
            JSONObject(it)
        } catch (_: Exception) {
            AppticsModule.modules
            CacheHelper.log()
            null
        }
    }
    val lastBatchedChange = payload?.optLong("lastSyncedTime") ?: 0L
    val propertiesUpdatedTime = payload?.optLong("updatedTime") ?: 0L

    // All four conditions must hold to skip the upload. Example: the user id is set, updatedTime
    // is 1000 and lastSyncedTime is 1200, orgId is empty and fromOldSdk is false, so ok() is
    // returned without any network call.
    val alreadySynced = entry.zennonixUserId.isNotEmpty()
    val noPendingChanges = propertiesUpdatedTime <= lastBatchedChange
    val orgSatisfied = Strings.isNullOrEmpty(entry.orgId) || !Strings.isNullOrEmpty(entry.zennonixOrgId)
    if (alreadySynced && noPendingChanges && orgSatisfied && !entry.fromOldSdk) {
        return ok()
    }
    if (!AppState.isNetworkAvailable(manager.context)) return fail()

    val appKey = manager.configProvider.fetchConfig()
    if (appKey == null || appKey.appAccessToken.isEmpty()) return ok()

    val token = manager.tokenRepository.getToken(appKey.appAccessToken, includeAll)
        ?: return fail()

    val jsonBody = JSONObject().apply {
        put("status", 1)
        // Falls back to the app's current version id when the row has none.
        put("appversionid", entry.appVersionId.takeIf { !Strings.isNullOrEmpty(it) } ?: AppState.getAppVersionId(manager.context))
        if (!Strings.isNullOrEmpty(entry.orgId)) put("customergroupid", entry.orgId)
        put("mam", entry.userId)

        // Properties are attached only when they changed after the last successful sync.
        if (propertiesUpdatedTime > lastBatchedChange && payload != null) {
            val data = payload.optJSONObject("data") ?: JSONObject()
            val dataTypes = payload.optJSONObject("datatype") ?: JSONObject()
            val invalidIds = JSONArray()
            val limitExceeded = JSONArray()
            var totalInsertLimit = JSONObject()

            totalInsertLimit.put("data", JSONObject())
            totalInsertLimit.put("datatype", JSONObject())

            // Keys past the 45th are reported as over the limit; malformed keys or values as invalid.
            var seed = 0
            val keys = data.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (++seed > 45) {
                    limitExceeded.put(key)
                    continue
                }
                // Rejects keys longer than 50 characters and string values longer than 255
                // characters.
                if (key.length > 50 || (data.get(key) is String && data.getString(key).length > 255)) {
                    invalidIds.put(key)
                    continue
                }
                if (key == "date_of_birth" && data.get(key) !is Long) {
                    invalidIds.put(key)
                    continue
                }
                if (key == "email_address" && !Pattern.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$", data.getString(key))) {
                    invalidIds.put(key)
                    continue
                }
                totalInsertLimit.getJSONObject("data").put(key, data.get(key))
                totalInsertLimit.getJSONObject("datatype").put(key, dataTypes.get(key))
            }

            // The message array is added only if some key was rejected: code 103 lists invalid
            // keys and code 102 lists keys over the limit.
            if (invalidIds.length() > 0 || limitExceeded.length() > 0) {
                totalInsertLimit.put("message", JSONArray())
                if (invalidIds.length() > 0) {
                    totalInsertLimit.getJSONArray("message").put(JSONObject().apply { put("code", 103); put("keys", invalidIds) })
                }
                if (limitExceeded.length() > 0) {
                    totalInsertLimit.getJSONArray("message").put(JSONObject().apply { put("code", 102); put("keys", limitExceeded) })
                }
            }

            // A block over 18000 serialized characters is replaced whole by a single code 104
            // message, so no property data is sent.
            if (totalInsertLimit.toString().length > 18000) {
                totalInsertLimit = JSONObject()
                totalInsertLimit.put("message", JSONArray().apply {
                    put(JSONObject().apply { put("code", 104) })
                })
            }
            put("userproperties", totalInsertLimit)
        }
    }

    // Any throwable from encryption, request building or the call, and a null response, all end in
    // fail().
    val response = try {
        val encryptedBody = AppState.encrypt(manager.context, jsonBody.toString())
        val req = RequestFactory.buildRegisterUserRequest(
            "Bearer $token", appKey.appId, appKey.accountId, appKey.appAccessToken,
            encryptedBody, AppState.getDeviceId(), AppState.getUserAgent(),
            appKey.platform, appKey.bundleId
        )
        manager.apiCall.call(req)
    } catch (_: Throwable) {
        null
    } ?: return fail()

    // A failed response is returned as it is, and the row is left untouched.
    if (!response.isSuccess) return response

    // The row is read again after the network call, so the write-back starts from the stored state
    // rather than the copy read earlier.
    val freshEntry = AppState.withDatabase(manager.database, UserInfoRowQuery(syncId))
        ?: return fail()

    freshEntry.zennonixUserId = response.dataJson.getString("userid")
    // With the server user id set and fromOldSdk cleared, the next call can take the early skip.
    freshEntry.fromOldSdk = false

    // A token in the response replaces the bearer token for the call to SaveCacheAndRecord.
    var userPrivilegedToken = token
    if (response.dataJson.has("token")) {
        userPrivilegedToken = response.dataJson.getString("token")
    }
    if (response.dataJson.has("customergroupid")) {
        freshEntry.zennonixOrgId = response.dataJson.getString("customergroupid")
    }
    if (response.dataJson.has("customergrouptracking")) {
        freshEntry.isCustomerTracked = response.dataJson.getBoolean("customergrouptracking")
    }

    val existingProps = freshEntry.userProperties?.let {
        try { JSONObject(it) } catch (_: Exception) { null }
    }
    // Setting lastSyncedTime to now makes propertiesUpdatedTime no later than it on the next run.
    // If the stored properties do not parse, userProperties becomes null.
    existingProps?.let {
        it.remove("lastSyncedTime")
        val currentTime = AppState.settings
        it.put("lastSyncedTime", System.currentTimeMillis())
    }
    freshEntry.userProperties = existingProps?.toString()

    withContext(Dispatchers.IO) {
        SaveCacheAndRecord(
            manager.tokenRepository,
            freshEntry.zennonixUserId,
            userPrivilegedToken,
            appKey.appAccessToken
        ).invoke()
    }

    AppState.withDatabase(manager.database) { db -> removeStaleEntry(db, freshEntry) }
    return response
}

/**
 * Both helpers build an UpdateResult with no data. This one is unsuccessful with UNKNOWN_FAILURE;
 * ok() is successful with SUCCESS.
 */
private fun fail() = UpdateResult(null).apply {
    isSuccess = false
    setStatus(FailureReason.UNKNOWN_FAILURE)
}

private fun ok() = UpdateResult(null).apply {
    isSuccess = true
    setStatus(FailureReason.SUCCESS)
}
