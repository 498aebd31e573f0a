/*
 * Builds and sends the updates request for one module. A JSON body describing the app, OS, API
 * level and language is serialized and passed through AppState.encodeBody. It is then sent with a
 * bearer token, the app identifiers and the current user's customer group.
 */
package app.updates

import android.os.Build
import zennonix.device.AppConfig
import app.zennonix.init.AppState
import app.zennonix.init.UpdateType
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import app.cache.sync.UserInfo
import org.json.JSONObject

internal class UpdateRequest(
    private val manager: ModuleUpdates,
    private val module: UpdateType
) {
    // userInfo is not used; the current user is read from the user manager instead.
    suspend operator fun invoke(
        apiCall: ApiCall,
        authToken: String,
        appConfig: AppConfig,
        userInfo: UserInfo?
    ): UpdateResult {
        val jsonBody = JSONObject()
        jsonBody.put("appversionid", appConfig.zennonixAppVersionId)
        jsonBody.put("osversionid", appConfig.osVersionId)
        // Flag time is sent as a fixed 0 on every request.
        jsonBody.put("flagtime", 0L)
        jsonBody.put("apilevel", Build.VERSION.SDK_INT)

        val ctx = manager.context

        jsonBody.put("languagecode", AppState.getLanguageCode(ctx))

        val moduleType = module.moduleId
        // org.json stores the list as a one-element JSON array, for example "moduleids":[id].
        jsonBody.put("moduleids", listOf(moduleType))

        val formattedToken = "Bearer $authToken"

        val projectKey = appConfig.zennonixApid

        val jsonBodyString = jsonBody.toString()

        // The body is encoded as serialized on the line above, so any put after it would not be
        // sent.
        val generatedSignature = AppState.encodeBody(ctx, jsonBodyString)

        // This is null when there is no current user, and then the builder receives a null
        // customer group.
        val customerId = manager.userManager.getCurrentUser()?.customerGroupId

        val request = RequestFactory.buildUpdatesRequest(
            authToken = formattedToken,
            mapId = appConfig.zennonixMapId,
            apId = projectKey,
            body = generatedSignature,
            customerGroupId = customerId
        )

        return apiCall.call(request)
    }
}
