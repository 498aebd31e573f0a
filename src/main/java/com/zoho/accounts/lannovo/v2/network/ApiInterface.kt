/*
 * Declares the Retrofit service that turns each method into one HTTP request. There are
 * form-encoded token calls under oauth/, and JSON calls under /api/v1/account/{zaid}/user/{zuid}/
 * for devices, tpsecret, totpgroup, passphrase, mfamobile, profile and sessions. Retrofit builds
 * the implementation at runtime from the annotations. Each method returns an unsent Call that the
 * caller executes or enqueues once, and the converter fills the declared response model. Several
 * methods share one URL and verb and differ only in their body type, so choosing the method
 * chooses the JSON the server receives.
 */
package com.zoho.accounts.lannovo.v2.network

import com.google.gson.JsonObject
import com.zoho.accounts.lannovo.v2.model.AuthCodeResponse
import app.model2.CloseWebSessionResponse
import com.zoho.accounts.lannovo.v2.model.DeleteDeviceResponse
import com.zoho.accounts.lannovo.v2.model.DeviceRegistration
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationResponse
import com.zoho.accounts.lannovo.v2.model.DevicesListResponse
import com.zoho.accounts.lannovo.v2.model.DisableMfaRequest
import com.zoho.accounts.lannovo.v2.model.EnableTpSecret
import com.zoho.accounts.lannovo.v2.model.LoginAccessResponse
import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDevice
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDeviceResponse
import com.zoho.accounts.lannovo.v2.model.PostTpSecretList
import com.zoho.accounts.lannovo.v2.model.RegisterSecretRequest
import com.zoho.accounts.lannovo.v2.model.RegisterSecretResponse
import com.zoho.accounts.lannovo.v2.model.SetupMfaRequest
import com.zoho.accounts.lannovo.v2.model.SetupMfaResponse
import com.zoho.accounts.lannovo.v2.model.SyncResponse
import com.zoho.accounts.lannovo.v2.model.UserInfoResponse
import com.zoho.accounts.lannovo.v2.model.request.ChallengeRequest
import com.zoho.accounts.lannovo.v2.model.request.ChangePasswordRequest
import com.zoho.accounts.lannovo.v2.model.request.DeviceUpdateRequest
import com.zoho.accounts.lannovo.v2.model.request.EditProfileRequest
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnable
import com.zoho.accounts.lannovo.v2.model.request.PassphraseEnableForgot
import com.zoho.accounts.lannovo.v2.model.request.PassphraseRequest
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequest
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequestTP
import com.zoho.accounts.lannovo.v2.model.request.RecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.request.ResendVerificationCodeRequest
import com.zoho.accounts.lannovo.v2.model.request.RestrictSigninRequest
import com.zoho.accounts.lannovo.v2.model.request.V2UpdateRequest
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoveryNumberRequest
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoverySalt
import com.zoho.accounts.lannovo.v2.model.response.ActiveSessionsListResponse
import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorResponse
import com.zoho.accounts.lannovo.v2.model.response.BackupCodeResponse
import com.zoho.accounts.lannovo.v2.model.response.ChangePasswordResponse
import com.zoho.accounts.lannovo.v2.model.response.CommonOAuthResponse
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.DeviceUpdateResponse
import com.zoho.accounts.lannovo.v2.model.response.EditProfileResponse
import com.zoho.accounts.lannovo.v2.model.response.GetCountriesResponse
import com.zoho.accounts.lannovo.v2.model.response.GetLanguagesResponse
import com.zoho.accounts.lannovo.v2.model.response.GetPassphraseResponse
import com.zoho.accounts.lannovo.v2.model.response.GetProfileResponse
import com.zoho.accounts.lannovo.v2.model.response.GetRecoveryNumberListResponse
import com.zoho.accounts.lannovo.v2.model.response.GetRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.model.response.GetTimeZoneResponse
import com.zoho.accounts.lannovo.v2.model.response.GetVerifyRecoveryNumberResponse
import com.zoho.accounts.lannovo.v2.model.response.LauncherAppsResponse
import com.zoho.accounts.lannovo.v2.model.response.LocationsResponse
import com.zoho.accounts.lannovo.v2.model.response.LogoutResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallengeResponse
import com.zoho.accounts.lannovo.v2.model.response.PassphraseGetEmpty
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSaltResponse
import com.zoho.accounts.lannovo.v2.model.response.PushVerifyResponse
import com.zoho.accounts.lannovo.v2.model.response.ReAuthResponse
import com.zoho.accounts.lannovo.v2.model.response.RegisterPassphraseResponse
import com.zoho.accounts.lannovo.v2.model.response.RestrictSigninResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupPostResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAResponse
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
import retrofit2.http.QueryMap
import response.SessionResponse

/**
 * Stops Kotlin from writing wildcard types into the generic signatures of these methods, so the
 * signatures Retrofit reads by reflection keep exactly the types declared here.
 */
@JvmSuppressWildcards
interface ApiInterface {

    /**
     * Retrofit writes each map entry as a URL-encoded key=value pair in an
     * application/x-www-form-urlencoded body. The path has no leading slash, so it resolves under
     * the base URL's own path, while the "/api/..." paths below resolve from the host root.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun getToken(
        @FieldMap options: Map<String, String>
    ): Call<LoginTokenResponse>

    /**
     * Same form-encoded shape as getToken on a sibling path, parsed into LoginAccessResponse
     * instead. The caller's map is the entire request body.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token/access")
    fun getTokenAccess(
        @FieldMap options: Map<String, String>
    ): Call<LoginAccessResponse>

    /**
     * getLanguage, getTimeZone and getCountry send the identical GET to one endpoint. The caller's
     * query map is the only difference on the request side, and the declared return type alone
     * decides which model the converter fills.
     */
    @GET("/api/public/v1/geodetails")
    fun getLanguage(
        @QueryMap fields: Map<String, String>
    ): Call<GetLanguagesResponse>

    @GET("/api/public/v1/geodetails")
    fun getTimeZone(
        @QueryMap fields: Map<String, String>
    ): Call<GetTimeZoneResponse>

    @GET("/api/public/v1/geodetails")
    fun getCountry(
        @QueryMap fields: Map<String, String>
    ): Call<GetCountriesResponse>

    /**
     * Path values are percent-encoded before substitution, so a slash inside zaid or zuid becomes
     * %2F and cannot add a segment. The JsonObject body goes through the converter as it stands,
     * so its fields are entirely the caller's.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/reauth")
    fun reAuth(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body jsonObject: JsonObject
    ): Call<ReAuthResponse>

    @POST("/api/v1/account/{zaid}/user/{zaid2}/passphrase/{zaid3}/challenge")
    fun getChallenge(
        @Path("zaid") zaid: String,
        @Path("zaid2") zaid2: String,
        @Path("zaid3") zaid3: String,
        @QueryMap fields: Map<String, String>,
        @Body request: PassphraseGetEmpty
    ): Call<PassphraseChallengeResponse>

    /**
     * createPassphrase, both createPassphraseSalt overloads and registerPassPhrase POST to this
     * URL, and verifyRecoverySalt and registerSecret PUT to it. Only the method chosen, through
     * its body type, tells those requests apart.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun getPassPhraseSalt(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<PassphraseSaltResponse>

    @POST("/accounts/mobileapp/details")
    fun getLauncherApps(
        @QueryMap options: Map<String, String>
    ): Call<LauncherAppsResponse>

    /**
     * Takes no parameters, so the request carries only what the Retrofit instance and its HTTP
     * client add; the POST body is empty.
     */
    @POST("oauth/user/info")
    fun getUser(): Call<UserInfoResponse>

    @FormUrlEncoded
    @POST("oauth/v2/mobile/enablesso")
    fun enableSSO(
        @FieldMap options: Map<String, String>
    ): Call<CommonOAuthResponse>

    @FormUrlEncoded
    @POST("oauth/v2/mobile/push")
    fun triggerPushNotification(
        @FieldMap options: Map<String, String>
    ): Call<CommonOAuthResponse>

    /**
     * Reads the tpsecret resource through an absolute path, while syncAuthenticator and
     * enableAuthenticatorSync reach it through relative "api/..." paths. Both forms build the same
     * URL only when the base URL has no path of its own.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/tpsecret")
    fun getAuthenticator(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<AuthenticatorResponse>

    @POST("/oauth/serverinfo")
    fun getLocation(): Call<LocationsResponse>

    /**
     * Retrofit reads each parameter's annotation, so parameter order is free. Here the body comes
     * before the query map, and in reAuth the reverse, and both build requests the same way.
     */
    @POST("api/v1/account/{zaid}/user/{zuid}/tpsecret")
    fun syncAuthenticator(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body authCode: PostTpSecretList,
        @QueryMap fields: Map<String, String>
    ): Call<AuthCodeResponse>

    @POST("api/v1/account/{zaid}/user/{zuid}/device")
    fun deviceRegistration(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body deviceRegistration: DeviceRegistration
    ): Call<DeviceRegistrationResponse>

    /**
     * The literal "self" segments take the place of zaid and zuid, so this call needs only the
     * query map.
     */
    @GET("api/v1/account/self/user/self/device")
    fun getDevices(
        @QueryMap fields: Map<String, String>
    ): Call<DevicesListResponse>

    /**
     * The parameter deviceId fills {old_device_token} because binding follows the annotation name.
     * v2DeviceUpdate targets the same URL plus "/v2upgrade" and parses the same
     * DeviceUpdateResponse.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{old_device_token}")
    fun deviceUpdate(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("old_device_token") deviceId: String,
        @Body deviceUpdateRequest: DeviceUpdateRequest,
        @QueryMap fields: Map<String, String>
    ): Call<DeviceUpdateResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{old_device_token}/v2upgrade")
    fun v2DeviceUpdate(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("old_device_token") deviceId: String,
        @Body v2UpdateRequest: V2UpdateRequest,
        @QueryMap fields: Map<String, String>
    ): Call<DeviceUpdateResponse>

    /**
     * restrictSignIn, setupMode and disableMFA all PUT to the same .../modeupdate URL. Naming the
     * placeholder {device_id} here and {device_token} there changes nothing in the built URL; only
     * the body model differs.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_id}/modeupdate")
    fun restrictSignIn(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_id") deviceId: String,
        @Body restrictSigninRequest: RestrictSigninRequest,
        @QueryMap fields: Map<String, String>
    ): Call<RestrictSigninResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/modeupdate")
    fun setupMode(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>,
        @Body setupMfaRequest: SetupMfaRequest?
    ): Call<SetupMfaResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/modeupdate")
    fun disableMFA(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>,
        @Body setupMfaRequest: DisableMfaRequest?
    ): Call<SetupMfaResponse>

    /**
     * Each Call returned here can run once, so a repeated sync needs a fresh call or clone().
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/launchsync")
    fun launchSync(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>?
    ): Call<SyncResponse>

    @DELETE("api/v1/account/{zaid}/user/{zuid}/device/{device_token}")
    fun deleteDevice(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>
    ): Call<DeleteDeviceResponse>

    @PUT("api/v1/account/{zaid}/user/{zuid}/tpsecret")
    fun enableAuthenticatorSync(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body enableTpSecret: EnableTpSecret,
        @QueryMap fields: Map<String, String>
    ): Call<CommonResponse>

    @PUT("api/v1/account/{zaid}/user/{zuid}/device/{device_token}/primary")
    fun makePrimary(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @Body makeAsPrimaryDevice: MakeAsPrimaryDevice?,
        @QueryMap fields: Map<String, String>?
    ): Call<MakeAsPrimaryDeviceResponse>

    @DELETE("/api/v1/account/{zaid}/user/{zuid}/tpsecret")
    fun deleteAuthenticator(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<CommonResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/backupcodes")
    fun generateBackupCode(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<BackupCodeResponse>

    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun createPassphrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body request: PassphraseRequest,
    ): Call<GetPassphraseResponse>

    /**
     * The second argument is declared zaid2, but its annotation binds it to {zuid}, so it takes
     * the value other methods pass as zuid.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun verifyRecoverySalt(
        @Path("zaid") zaid: String,
        @Path("zuid") zaid2: String,
        @QueryMap fields: Map<String, String>,
        @Body request: VerifyRecoverySalt
    ): Call<CommonResponse>

    /**
     * The two createPassphraseSalt overloads share name, URL and verb. Kotlin picks one from the
     * static type of the body argument (PassphraseEnableForgot or PassphraseEnable), and Retrofit
     * parses each method separately.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun createPassphraseSalt(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body passphraseEnable: PassphraseEnableForgot,
    ): Call<GetPassphraseResponse>?

    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun createPassphraseSalt(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body request: PassphraseEnable,
    ): Call<GetPassphraseResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun registerSecret(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<RegisterSecretResponse>

    @POST("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun registerPassPhrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body request: RegisterSecretRequest
    ): Call<RegisterPassphraseResponse>


    @DELETE("/api/v1/account/{zaid}/user/{zuid}/passphrase")
    fun deletePassPhrase(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<CommonResponse>

    /**
     * These headers apply to this call only. Retrofit takes the Content-Type line as the body's
     * media type rather than adding a second header. The body is a raw Gson JsonObject, so its
     * layout is built wholly by the caller.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/v1/account/{zaid}/user/{zuid}/totpgroup")
    fun syncTPAGroup(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body authCode: JsonObject,
        @QueryMap fields: Map<String, String>
    ): Call<TPAGroupPostResponse>

    @GET("/api/v1/account/{zaid}/user/{zuid}/totpgroup")
    fun getTpaGroup(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<TPAResponse>

    /**
     * One String fills the whole {groupids} segment, so several ids must be joined by the caller
     * before the call. A slash in that string is percent-encoded rather than starting a new
     * segment.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/totpgroup/{groupids}")
    fun deleteTPAGroup(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("groupids") groupIdList: String,
        @QueryMap fields: Map<String, String>
    ): Call<CommonResponse>

    /**
     * The same rule holds here: {groupid} and {appids} each take one string, and the app ids
     * arrive already joined in the last segment.
     */
    @DELETE("/api/v1/account/{zaid}/user/{zuid}/totpgroup/{groupid}/totpsecret/{appids}")
    fun deleteTPASecret(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("groupid") groupId: String,
        @Path("appids") appIdList: String,
        @QueryMap fields: Map<String, String>
    ): Call<CommonResponse>

    /**
     * The mfamobile resource is written here with POST, listed with GET, updated with PUT by
     * verifyRecoveryMobileNumber and reSendVerificationCode, and removed with DELETE, always with
     * zaid, zuid and a query map.
     */
    @POST("/api/v1/account/{zaid}/user/{zuid}/mfamobile")
    fun setRecoveryMobileNumber(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>,
        @Body recoveryNumberRequest: RecoveryNumberRequest
    ): Call<GetRecoveryNumberResponse>

    @GET("/api/v1/account/{zaid}/user/{zuid}/mfamobile")
    fun getRecoveryMobileNumber(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<GetRecoveryNumberListResponse>

    /**
     * {encryptedMobile} is percent-encoded like any path value; for example a/b is sent as a%2Fb.
     * reSendVerificationCode PUTs to this same URL, differing only by its
     * ResendVerificationCodeRequest body.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun verifyRecoveryMobileNumber(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap fields: Map<String, String>,
        @Body request: VerifyRecoveryNumberRequest
    ): Call<GetVerifyRecoveryNumberResponse>

    @DELETE("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun deleteRecoveryMobileNumber(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap fields: Map<String, String>
    ): Call<GetVerifyRecoveryNumberResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/mfamobile/{encryptedMobile}")
    fun reSendVerificationCode(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("encryptedMobile") encryptedMobile: String,
        @QueryMap fields: Map<String, String>,
        @Body request: ResendVerificationCodeRequest
    ): Call<GetVerifyRecoveryNumberResponse>

    @GET("/api/v1/account/{zaid}/user/{zuid}/profile")
    fun getProfile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<GetProfileResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/profile")
    fun editProfile(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body editProfileRequest: EditProfileRequest,
        @QueryMap fields: Map<String, String>
    ): Call<EditProfileResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/resetpassword")
    fun changePassword(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Body changePasswordRequest: ChangePasswordRequest?,
        @QueryMap fields: Map<String, String>
    ): Call<ChangePasswordResponse>

    @DELETE("/api/v1/account/{zaid}/user/{zuid}/device/{device_id}/logout")
    fun logout(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_id") deviceId: String,
        @QueryMap fields: Map<String, String>
    ): Call<LogoutResponse>

    /**
     * A GET on the bare user URL returns ActiveSessionsListResponse. The close methods below
     * delete entries through the websessions, app-session and tpappsessions sub-paths beneath it.
     */
    @GET("api/v1/account/{zaid}/user/{zuid}")
    fun getActiveSessions(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<ActiveSessionsListResponse>

    /**
     * This call removes the whole websessions collection, while closeParticularWebSession adds
     * {ticket} to target one entry. All four close calls parse into CloseWebSessionResponse.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/websessions")
    fun closeAllWebSessions(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @QueryMap fields: Map<String, String>
    ): Call<CloseWebSessionResponse>

    @DELETE("api/v1/account/{zaid}/user/{zuid}/websessions/{ticket}")
    fun closeParticularWebSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("ticket") ticket: String,
        @QueryMap fields: Map<String, String>
    ): Call<CloseWebSessionResponse>

    /**
     * Both {client_id} and {ticket} are nested segments, so both must be supplied for the URL to
     * be built.
     */
    @DELETE("api/v1/account/{zaid}/user/{zuid}/zohoapps/{client_id}/zohoappsessions/{ticket}")
    fun closeParticularZAppSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("client_id") clientId: String,
        @Path("ticket") ticket: String,
        @QueryMap fields: Map<String, String>
    ): Call<CloseWebSessionResponse>

    @DELETE("api/v1/account/{zaid}/user/{zuid}/tpappsessions/{ticket}")
    fun closeParticularTPSession(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("ticket") ticket: String,
        @QueryMap fields: Map<String, String>
    ): Call<CloseWebSessionResponse>

    /**
     * verifyPush and verifyPushTP PUT to the same pushstatus URL and share PushVerifyResponse.
     * Only the body type (PushVerifyRequest or PushVerifyRequestTP) distinguishes the two
     * requests.
     */
    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun verifyPush(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>,
        @Body pushVerifyRequest: PushVerifyRequest
    ): Call<PushVerifyResponse>

    /**
     * Read side of the pushstatus endpoint: the sign-in requests still waiting for this device's
     * answer, the first one carrying its push as JSON.
     */
    @GET("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun sendUserAction(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>
    ): Call<SessionResponse>

    @PUT("/api/v1/account/{zaid}/user/{zuid}/device/{device_token}/pushstatus")
    fun verifyPushTP(
        @Path("zaid") zaid: String,
        @Path("zuid") zuid: String,
        @Path("device_token") deviceToken: String,
        @QueryMap fields: Map<String, String>,
        @Body pushVerifyRequest: PushVerifyRequestTP
    ): Call<PushVerifyResponse>

    /**
     * Same path and placeholders as getChallenge, but sent with PUT and a ChallengeRequest body.
     * The reply parses only into the generic CommonResponse.
     */
    @PUT("/api/v1/account/{zaid}/user/{zaid2}/passphrase/{zaid3}/challenge")
    fun verifyChallenge(
        @Path("zaid") zaid: String,
        @Path("zaid2") zaid2: String,
        @Path("zaid3") zaid3: String,
        @QueryMap fields: Map<String, String>,
        @Body request: ChallengeRequest
    ): Call<CommonResponse>
}
