/*
 * Maps the account server's profile, passphrase, device, MFA, TOTP, notification, session and
 * passkey endpoints to typed Retrofit calls. Each method fills its URL placeholders from @Path
 * arguments, appends any query map, and attaches a JSON or form body where one is declared.
 * Nothing is sent until a caller executes or enqueues the returned Call, and each Call instance
 * can run only once. Several methods share a verb and path and differ only in body or response
 * type, so the body chosen decides which server operation is meant. Paths without a leading slash
 * resolve under the base URL's path; paths with one resolve from the host root.
 */
package app.login

import app.auth.Notifications
import app.auth.UnreadNotifications
import app.auth.ReadNotifications
import app.model2.CloseWebSessionResponse
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationResponse
import app.model2.DevicesListResponse
import app.model2.DisableMfaRequest
import app.model2.EnableTpSecret
import app.model2.PasskeyCreatedResponse
import app.model2.PasskeyDeleteResponse
import app.model2.PasskeyRequestResponse
import app.model2.PasskeysInServer
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDevice
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDeviceResponse
import app.model2.SetupMfaRequest
import app.model2.SetupMfaResponse
import app.model2.SyncResponse
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse
import com.zoho.accounts.lannovo.v2.model.UserInfoResponse
import app.model2.VaultRegistration
import com.zoho.accounts.lannovo.v2.model.request.RestrictSigninRequest
import auth.dto.DeviceRevAuthVerifyBody
import auth.dto.DeviceRevAuthVerifyResponse
import auth.dto.DeviceSigninRequest
import auth.dto.DeviceSigninResponse
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import com.zoho.accounts.lannovo.v2.model.request.EditProfileRequest
import com.zoho.accounts.lannovo.v2.model.request.RecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.request.ResendVerificationCodeRequest
import com.zoho.accounts.lannovo.v2.model.request.ChallengeRequest
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnable
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnableForgot
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoverySalt
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequest
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequestTP
import com.zoho.accounts.lannovo.v2.model.request.ChangePasswordRequest
import account.ActiveSessionsListResponse
import account.BackupCodeResponse
import account.ChangePasswordResponse
import account.DeviceUpdateResponse
import account.DomainMigrationSuccessResponse
import account.EditProfileResponse
import account.ErrorResponse
import account.GetCountriesResponse
import account.GetLanguagesResponse
import account.GetPassphraseResponse
import account.GetProfileResponse
import account.GetRecoveryNumberListResponse
import account.GetRecoveryNumberResponse
import account.GetTimeZoneResponse
import account.GetVerifyRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.model.response.LogoutResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseGetEmpty
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSaltResponse
import com.zoho.accounts.lannovo.v2.model.response.PushVerifyResponse
import account.RestrictSigninResponse
import account.StatusResponse
import account.TPAGroupPostResponse
import account.TPAResponse
import com.zoho.accounts.lannovo.v2.scoreapp.OrgScheduleResponse
import com.zoho.accounts.lannovo.v2.scoreapp.ResponseData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.wrapped.YearEndWrappedResponse

/**
 * Retrofit builds the implementation at runtime from these annotations, so the base URL and the
 * converters that serialize bodies come from the Retrofit instance that creates it.
 */
interface AccountsApi {

    // ── Profile ────────────────────────────────────────────────────────────

    @GET("/api/v1/account/{zaid}/user/{zuid}/profile")
    fun getProfile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<GetProfileResponse>

    /**
     * PUT on the same path as getProfile, with EditProfileRequest as the body; putting the body
     * before the query map only changes the Kotlin argument order, not the request.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/profile")
    fun updateProfile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body body: EditProfileRequest,
        @QueryMap params: Map<String, String>
    ): Call<EditProfileResponse>

    // ── Passphrase ──────────────────────────────────────────────────────────

    @GET("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun getPassphrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<PassphraseSaltResponse>

    /**
     * Shares verb and path with updatePassphrase; sending PassphraseEnable rather than
     * PassphraseEnableForgot is the only difference, and both replies parse as
     * GetPassphraseResponse.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun createPassphrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>,
        @Body body: PassphraseEnable
    ): Call<GetPassphraseResponse>

    /**
     * PUT on the passphrase path carrying VerifyRecoverySalt; the reply is parsed as
     * ErrorResponse, so callers read the outcome from that type.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun setPassphrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>,
        @Body body: VerifyRecoverySalt
    ): Call<ErrorResponse>

    /**
     * Sends PassphraseEnableForgot to the same POST path as createPassphrase.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun updatePassphrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>,
        @Body body: PassphraseEnableForgot
    ): Call<GetPassphraseResponse>

    /**
     * The placeholders zaid, zaid2 and zaid3 fill the segments after account, user and passphrase;
     * Retrofit matches by name, so each argument must go to its own placeholder.
     */
    @POST("/api/v1/account/{zaid}/user/{zaid2}/passphrase/{zaid3}/challenge")
    fun createPassphraseChallenge(
        @Path("zaid") zaid: String,
        @Path("zaid2") zaid2: String,
        @Path("zaid3") zaid3: String,
        @QueryMap params: Map<String, String>,
        @Body body: PassphraseGetEmpty
    ): Call<PassphraseChallengeResponse>

    /**
     * PUT on the same challenge path, carrying a ChallengeRequest, where the POST above sends
     * PassphraseGetEmpty.
     */
    @PUT("/api/v1/account/{zaid}/user/{zaid2}/passphrase/{zaid3}/challenge")
    fun updatePassphraseChallenge(
        @Path("zaid") zaid: String,
        @Path("zaid2") zaid2: String,
        @Path("zaid3") zaid3: String,
        @QueryMap params: Map<String, String>,
        @Body body: ChallengeRequest
    ): Call<ErrorResponse>

    // ── Device ──────────────────────────────────────────────────────────────

    @POST("api/v1/account/{zaid}/user/{zuid}/device")
    fun registerDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body body: DeviceRegistration
    ): Call<DeviceRegistrationResponse>

    /**
     * Uses the literal self segments instead of zaid and zuid placeholders, so only the query map
     * varies from call to call.
     */
    @GET("api/v1/account/self/user/self/device")
    fun getDevices(
        @QueryMap params: Map<String, String>
    ): Call<DevicesListResponse>

    /**
     * The device token fills one path segment; Retrofit percent-encodes it, slashes included, so
     * it cannot add segments.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/device/{device_token}")
    fun deleteDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>
    ): Call<DeleteDeviceResponse>

    /**
     * Same verb and path as updatePushStatusWithBody; this one sends PushVerifyRequestTP, the
     * other PushVerifyRequest, and both parse PushVerifyResponse.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun updatePushStatus(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>,
        @Body body: PushVerifyRequestTP
    ): Call<PushVerifyResponse>

    /**
     * GET keyed by device token; every option travels in the query map.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/launchsync")
    fun launchSync(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>
    ): Call<SyncResponse>

    /**
     * Three methods reach modeupdate: this one with DisableMfaRequest and changeDeviceMode with
     * SetupMfaRequest, both keyed by device token and returning SetupMfaResponse, and
     * updateDeviceModeById with RestrictSigninRequest.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/modeupdate")
    fun updateDeviceMode(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>,
        @Body body: DisableMfaRequest
    ): Call<SetupMfaResponse>

    @PUT("/api/v1/account/self/user/self/device/{newdevicetoken}/migration")
    fun migrateDevice(
        @Path("newdevicetoken") newDeviceToken: String,
        @QueryMap params: Map<String, String>
    ): Call<DomainMigrationSuccessResponse>

    // ── OAuth (v2) ──────────────────────────────────────────────────────────

    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun requestToken(
        @FieldMap fields: Map<String, String>
    ): Call<LoginTokenResponse>

    @FormUrlEncoded
    @POST("oauth/v2/mobile/push")
    fun registerMobilePush(
        @FieldMap fields: Map<String, String>
    ): Call<StatusResponse>

    /**
     * Form-encoded like the other oauth/v2 calls; the fields map is the whole request content.
     */
    @FormUrlEncoded
    @POST("oauth/v2/mobile/enablesso")
    fun enableSso(@FieldMap fields: Map<String, String>): Call<StatusResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("api/v1/account/{zaid}/user/{zuid}/passkey/{passkeyName}")
    fun updatePasskey(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("passkeyName") passkeyName: String,
        @Body body: RequestBody,
        @QueryMap params: Map<String, String>
    ): Call<PasskeyCreatedResponse>

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the relative oauth/v2 paths above.
     */
    @FormUrlEncoded
    @POST("/v1/scorecard/inappscorecard/mail")
    fun sendScoreCardMail(@FieldMap fields: Map<String, String>): Call<OrgScheduleResponse>


    // ── Country ────────────────────────────────────────────────────────────

    @GET("/api/public/v1/geodetails")
    fun getGeoDetails(
        @QueryMap params: Map<String, String>
    ): Call<GetCountriesResponse>

    // ── Language ──────────────────────────────────────────────────────────
    @GET("/api/public/v1/geodetails")
    fun getGeoLocation(
        @QueryMap params: Map<String, String>
    ): Call<GetLanguagesResponse>

    // ── TimeZone ───────────────────────────────────────────────────────────
    @GET("/api/public/v1/geodetails")
    fun getGeoInfo(
        @QueryMap params: Map<String, String>
    ): Call<GetTimeZoneResponse>


    // ── MFA mobile ─────────────────────────────────────────────────────────

    @GET("/api/v1/account/{zaid}/user/{zuid}/mfamobile")
    fun getMfaMobile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<GetRecoveryNumberListResponse>

    /**
     * Same verb and path as replaceMfaMobile; the two differ only by body type,
     * VerifyRecoveryNumberRequest against ResendVerificationCodeRequest. The mobile number goes in
     * the path in its encrypted form.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun updateMfaMobile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap params: Map<String, String>,
        @Body body: VerifyRecoveryNumberRequest
    ): Call<GetVerifyRecoveryNumberResponse>

    /**
     * POST that creates a recovery number from RecoveryNumberRequest; the DELETE and PUTs below
     * then address a number by its encrypted form in the path.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/mfamobile")
    fun createMfaMobile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>,
        @Body body: RecoveryNumberRequest
    ): Call<GetRecoveryNumberResponse>

    /**
     * DELETE with no body; the encrypted number is a single path segment, percent-encoded by
     * Retrofit.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun deleteMfaMobile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap params: Map<String, String>
    ): Call<GetVerifyRecoveryNumberResponse>

    /**
     * Parses the same GetVerifyRecoveryNumberResponse as updateMfaMobile, so the reply type does
     * not show which of the two PUTs was sent.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun replaceMfaMobile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap params: Map<String, String>,
        @Body body: ResendVerificationCodeRequest
    ): Call<GetVerifyRecoveryNumberResponse>

    // ── Backup Codes ───────────────────────────────────────────────────────

    @PUT("/api/v1/account/{zaid}/user/{zuid}/backupcodes")
    fun getBackupCodes(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<BackupCodeResponse>


    // ── TOTP groups ──────────────────────────────────────────────────────────

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v1/account/{zaid}/user/{zuid}/totpgroup")
    fun createTotpGroup(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body body: com.google.gson.JsonObject,
        @QueryMap params: Map<String, String>
    ): Call<TPAGroupPostResponse>

    /**
     * Lists groups as TPAResponse; createTotpGroup on the same path posts a raw Gson JsonObject
     * with explicit JSON Accept and Content-Type headers.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/totpgroup")
    fun getTotpGroups(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<TPAResponse>

    /**
     * groupids fills a single path segment, so whatever ids the string holds go out as one encoded
     * segment; a slash in it is escaped, not split.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/totpgroup/{groupids}")
    fun deleteTotpGroup(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("groupids") groupIds: String,
        @QueryMap params: Map<String, String>
    ): Call<ErrorResponse>

    /**
     * Takes one group id followed by the app ids inside that group, and each fills its own encoded
     * segment.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/totpgroup/{groupid}/totpsecret/{appids}")
    fun deleteTotpSecret(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("groupid") groupId: String,
        @Path("appids") appIds: String,
        @QueryMap params: Map<String, String>
    ): Call<ErrorResponse>

    /**
     * Relative path, so it resolves under the base URL's path; the converter in use turns
     * EnableTpSecret into the body.
     */
    @PUT("api/v1/account/{zaid}/user/{zuid}/tpsecret")
    fun updateTpSecret(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body body: EnableTpSecret,
        @QueryMap params: Map<String, String>
    ): Call<ErrorResponse>

    /**
     * PUT on the device path keyed by the old token, with the replacement details in
     * DeviceUpdateRequest.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{old_device_token}")
    fun updateDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("old_device_token") oldDeviceToken: String,
        @Body body: DeviceUpdateRequest,
        @QueryMap params: Map<String, String>
    ): Call<DeviceUpdateResponse>

    // ── Notifications ────────────────────────────────────────────────────────

    @PUT("/api/v1/account/self/user/self/notification/all")
    fun markAllNotificationsRead(
        @Query("to") to: String
    ): Call<ReadNotifications>

    /**
     * from and to are passed unchanged as query text, so their format is whatever the caller
     * supplies.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotifications(
        @Query("from") from: String,
        @Query("to") to: String
    ): Call<Notifications>

    /**
     * fields narrows the returned attributes, hence the separate UnreadNotifications type.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotificationsWithFields(
        @Query("fields") fields: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Call<UnreadNotifications>

    /**
     * Adds an alertType filter to the from/to range.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotificationsByAlertType(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("alertType") alertType: String
    ): Call<Notifications>

    /**
     * Adds a token query value to the from/to range.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotificationsByToken(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("token") token: String
    ): Call<Notifications>

    /**
     * Retrofit writes the Boolean as the text true or false in the isAsc parameter.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotificationsAscending(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("isAsc") isAsc: Boolean
    ): Call<Notifications>

    /**
     * Same verb, path, parameters and response type as getNotificationsByAlertType, so the two
     * produce identical requests.
     */
    @GET("/api/v1/account/self/user/self/notification")
    fun getNotificationsByType(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("alertType") alertType: String
    ): Call<Notifications>

    /**
     * PUT with no body, so Retrofit sends an empty one; the message id is the last path segment.
     */
    @PUT("/api/v1/account/self/user/self/notification/{msgId}")
    fun markNotificationRead(
        @Path("msgId") msgId: String
    ): Call<Notifications>



    /**
     * POST whose only input is the time_zone query value; the request body is empty.
     */
    @POST("/api/lannovo/v1/yearendwrapped")
    fun getYearEndWrapped(@Query("time_zone") timeZone: String): Call<YearEndWrappedResponse>


    // ── Sessions ───────────────────────────────────────────────────

    @GET("api/v1/account/{zaid}/user/{zuid}/passkey")
    fun getPasskeys(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<PasskeysInServer>


    /**
     * GET on the bare user path, parsed as ActiveSessionsListResponse; any options travel in the
     * query map.
     */
    @GET("api/v1/account/{zaid}/user/{zuid}")
    fun getUserDetails(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<ActiveSessionsListResponse>

    /**
     * DELETE on the device's logout sub-path, keyed by device_id rather than device_token.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/device/{device_id}/logout")
    fun logoutDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_id") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Call<LogoutResponse>

    /**
     * GET counterpart of updatePushStatus on the same path, parsed into the same
     * PushVerifyResponse.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun getPushStatus(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>
    ): Call<PushVerifyResponse>

    /**
     * Closes the session that ticket names under tpappsessions.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/tpappsessions/{ticket}")
    fun deleteTpAppSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("ticket") ticket: String,
        @QueryMap params: Map<String, String>
    ): Call<CloseWebSessionResponse>

    /**
     * Same shape as deleteTpAppSession but under websessions; both parse CloseWebSessionResponse.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/websessions/{ticket}")
    fun deleteWebSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("ticket") ticket: String,
        @QueryMap params: Map<String, String>
    ): Call<CloseWebSessionResponse>

    /**
     * The third session delete, which also needs a client id placed before the ticket.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/zohoapps/{client_id}/zohoappsessions/{ticket}")
    fun deleteZohoAppSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("client_id") clientId: String,
        @Path("ticket") ticket: String,
        @QueryMap params: Map<String, String>
    ): Call<CloseWebSessionResponse>

    // ── Passkeys ──────────────────────────────────────────────────────────────

    @POST("api/v1/account/{zaid}/user/{zuid}/passkey")
    fun createPasskey(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap params: Map<String, String>
    ): Call<PasskeyRequestResponse>

    /**
     * Removes a passkey by name; updatePasskey addresses the same path with a PUT.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/passkey/{passkeyName}")
    fun deletePasskey(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("passkeyName") passkeyName: String,
        @QueryMap params: Map<String, String>
    ): Call<PasskeyDeleteResponse>

    // ── In-App Score Card ───────────────────────────────────────────────────

    @POST("/v1/oneauthinapp/scorecard")
    fun fetchScorecard(): Call<ResponseData>

    /**
     * Like fetchScorecard, takes no arguments, so Retrofit sends an empty POST body.
     */
    @POST("/v1/oneauthinapp/scheduleOrgScore")
    fun scheduleOrgScore(): Call<OrgScheduleResponse>

    /**
     * Relative POST with no arguments and an empty body.
     */
    @POST("oauth/user/info")
    fun getUserInfo(): Call<UserInfoResponse>

    /**
     * POSTs VaultRegistration under the device's devicekey path; the reply reuses
     * DeviceRegistrationResponse, as registerDevice does.
     */
    @POST("api/v1/account/{zaid}/user/{zuid}/device/{device_token}/devicekey")
    fun createDeviceKey(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>,
        @Body body: VaultRegistration
    ): Call<DeviceRegistrationResponse>

    /**
     * PUT on the device's primary sub-path carrying MakeAsPrimaryDevice.
     */
    @PUT("api/v1/account/{zaid}/user/{zuid}/device/{device_token}/primary")
    fun setPrimaryDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @Body body: MakeAsPrimaryDevice,
        @QueryMap params: Map<String, String>,
    ): Call<MakeAsPrimaryDeviceResponse>


    /**
     * PUT with ChangePasswordRequest, parsed into ChangePasswordResponse.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/resetpassword")
    fun resetPassword(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body body: ChangePasswordRequest,
        @QueryMap params: Map<String, String>
    ): Call<ChangePasswordResponse>


    /**
     * The query map is typed as HashMap, so callers must pass that class rather than any Map; the
     * path resolves from the host root under signin/v2.
     */
    @PUT("/signin/v2/device/verify/{token}")
    fun verifyDeviceSignin(
        @Path("token") token: String,
        @QueryMap params: HashMap<String, String>,
        @Body body: DeviceRevAuthVerifyBody
    ): Call<DeviceRevAuthVerifyResponse>


    /**
     * Same URL shape as updateDeviceMode, but the placeholder is named device_id; Retrofit fills
     * it by name with whatever identifier the caller passes.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_id}/modeupdate")
    fun updateDeviceModeById(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_id") deviceId: String,
        @Body body: RestrictSigninRequest,
        @QueryMap params: Map<String, String>
    ): Call<RestrictSigninResponse>
    /**
     * Sends PushVerifyRequest to the path that updatePushStatus uses with PushVerifyRequestTP.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun updatePushStatusWithBody(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>,
        @Body body: PushVerifyRequest
    ): Call<PushVerifyResponse>


    /**
     * Sends SetupMfaRequest to modeupdate; updateDeviceMode uses the same path with
     * DisableMfaRequest.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/modeupdate")
    fun changeDeviceMode(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap params: Map<String, String>,
        @Body body: SetupMfaRequest
    ): Call<SetupMfaResponse>

    /**
     * The DeviceSigninRequest body is the only input; there are no path or query parameters.
     */
    @PUT("/signin/v2/device")
    fun signInDevice(
        @Body body: DeviceSigninRequest
    ): Call<DeviceSigninResponse>

}
