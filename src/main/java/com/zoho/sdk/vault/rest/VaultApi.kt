/*
 * Declares the vault server's Retrofit endpoints and builds the client that runs them. get builds
 * a new OkHttp client, starting from enableTls2IfNeeded and possibly adding logging, then installs
 * HeaderInterceptor ahead of CustomTimeoutInterceptor, so headers are attached before the timeout
 * is chosen. Endpoint methods steer HeaderInterceptor through values of a pseudo header named "@",
 * which it reads and strips before sending. String request bodies and multipart parts go out as
 * raw text/plain. Other bodies, and all responses, go through the VaultContext's Gson instance.
 * LiveData methods run through LiveDataCallAdapterFactory, while Call methods are left for the
 * caller to execute or enqueue.
 */
package com.zoho.sdk.vault.rest

import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LiveData
import app.autolock.AutoLockManager
import com.google.gson.JsonElement as h_2
import com.zoho.sdk.vault.db.AccessRequest
import com.zoho.sdk.vault.db.Chamber
import com.zoho.sdk.vault.db.PasswordPolicy
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.User
import com.zoho.sdk.vault.db.UserGroup
import com.zoho.sdk.vault.model.AccessControlDetails
import com.zoho.sdk.vault.model.AccessRequestDetails
import com.zoho.sdk.vault.model.AddChamberResponse
import com.zoho.sdk.vault.model.AvailableSecret
import com.zoho.sdk.vault.model.CaptchaDigestResponse
import com.zoho.sdk.vault.model.ChamberSharingResult
import com.zoho.sdk.vault.model.CheckedOutSecret
import com.zoho.sdk.vault.model.ConsolidatedSharingDetails
import com.zoho.sdk.vault.model.DeleteSecretsDetail
import com.zoho.sdk.vault.model.DeviceDetails
import com.zoho.sdk.vault.model.EditSharingBody
import com.zoho.sdk.vault.model.ElaborateSecretSharingDetails
import com.zoho.sdk.vault.model.FileDetails
import com.zoho.sdk.vault.model.GenerateSaltResponse
import com.zoho.sdk.vault.rest.TLS1Point2SocketFactory.Companion.enableTls2IfNeeded
import com.zoho.sdk.vault.model.LicenseDetail
import com.zoho.sdk.vault.model.LoginDetail
import com.zoho.sdk.vault.model.MasterPasswordPolicyIdDetails
import com.zoho.sdk.vault.model.OpenVaultDetails
import com.zoho.sdk.vault.model.OperationDetail
import com.zoho.sdk.vault.model.OrgEntityToUserSharing
import com.zoho.sdk.vault.model.PolicyDetails
import com.zoho.sdk.vault.model.SecretUserSharingBody
import com.zoho.sdk.vault.model.SharingDetail
import com.zoho.sdk.vault.model.TrashEntry
import com.zoho.sdk.vault.model.UpdateTrashRequestBody
import com.zoho.sdk.vault.model.UpdatedSecretDetails
import com.zoho.sdk.vault.model.UserGroupDetail
import com.zoho.sdk.vault.model.VaultResponse
import com.zoho.sdk.vault.model.WebsiteDetails
import com.zoho.sdk.vault.providers.VaultContext
import com.zoho.sdk.vault.util.LiveDataCallAdapterFactory
import com.zoho.sdk.vault.util.VaultUtils
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import oauth.OneAuthVaultCallback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import com.google.common.util.concurrent.RateLimiter
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import app.vault.EncryptedPreference

/**
 *  Requests get their OAuth token from [HeaderInterceptor] unless their "@" header
 *  carries NoAuth or NonZohoApi.
 */

@Suppress("FunctionName")
interface VaultApi {

    /**
     * Keeps one Guava RateLimiter per alias string, so all callers asking for the same alias share
     * one throttle.
     */
    class RateLimiters {
        private val rateLimiters: HashMap<String, RateLimiter> = HashMap()

        /**
         * A missing alias creates and stores a new limiter, and later lookups with that alias
         * return the same instance. Entries are never removed from the map.
         */
        fun getRateLimiter(alias: String): RateLimiter {
            var rateLimiter = rateLimiters[alias]
            if (rateLimiter == null) {
                // RateLimiter.create takes a rate in permits per second. This rate applies to each
                // alias on its own, not across aliases.
                rateLimiter = RateLimiter.create(0.83333)
                rateLimiters[alias] = rateLimiter
            }
            return rateLimiter
        }
    }

    companion object {
        /**
         * Serves both as the path of orgUsers and orgUsersLive and as the substring
         * CustomTimeoutInterceptor looks for, so changing it affects both.
         */
        private const val GET_ORG_USERS_API = "/api/rest/json/v1/user"
        /**
         * Read timeout for requests matched by CustomTimeoutInterceptor. All other requests keep
         * the client's default.
         */
        private const val GET_ORG_USERS_API_READ_TIMEOUT_IN_SECONDS = 45

        /**
         * Turns String request bodies and multipart parts into text/plain bodies holding the text
         * as is, instead of a JSON-quoted string. Retrofit asks converter factories in
         * registration order and the Gson factory accepts any type, so this one must be added
         * first.
         */
        class GsonStringConverterFactory : Converter.Factory() {
            companion object {
                private val MEDIA_TYPE = "text/plain".toMediaTypeOrNull()
            }

            override fun requestBodyConverter(
                type: Type,
                parameterAnnotations: Array<Annotation>,
                methodAnnotations: Array<Annotation>,
                retrofit: Retrofit
            ): Converter<*, RequestBody>? {
                // Returning null for every other type lets Retrofit fall through to
                // GsonConverterFactory. No response converter is offered here, so responses always
                // go to Gson.
                if (String::class.java == type) {
                    return Converter<String, RequestBody> { RequestBody.create(MEDIA_TYPE, it) }
                }
                return null
            }
        }

        /**
         * Each call builds a fresh OkHttp client and Retrofit instance, so returned VaultApi
         * objects share no connection pool or interceptor instances.
         */
        fun get(serviceUrl: HttpUrl, vaultErrorHandler: VaultContext): VaultApi {
            val retrofit = getRetrofit(serviceUrl, vaultErrorHandler)
            return retrofit.create(VaultApi::class.java)
        }

        private fun getRetrofit(
            serviceUrl: HttpUrl,
            vaultErrorHandler: VaultContext
        ): Retrofit {

            // This manager is what HeaderInterceptor uses to report activity and to reach the
            // account id and the preference stores.
            val autoLockManager = vaultErrorHandler.vaultManager
            val headerInterceptor = HeaderInterceptor(autoLockManager)
            val timeoutInterceptor = CustomTimeoutInterceptor()

            val okHttpClient: OkHttpClient.Builder =
                OkHttpClient.Builder().enableTls2IfNeeded()

            LoggingInterceptor.addLoggingIfNeeded(okHttpClient)

            // Application interceptors run in the order they are added, so the header interceptor
            // acts on each request before the timeout interceptor does.
            if (!okHttpClient.interceptors().contains(headerInterceptor)) {
                okHttpClient.addInterceptor(headerInterceptor)
            }
            if (!okHttpClient.interceptors().contains(timeoutInterceptor)) {
                okHttpClient.addInterceptor(timeoutInterceptor)
            }

            // Converter order matters: the String factory must come before the Gson one, or String
            // bodies would be JSON-encoded.
            return Retrofit.Builder()
                .baseUrl(serviceUrl)
                .addConverterFactory(GsonStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(vaultErrorHandler.gson))
                .client(okHttpClient.build())
                .addCallAdapterFactory(LiveDataCallAdapterFactory(vaultErrorHandler))
                .build()
        }

        /**
         * When serviceUrl ends with a slash, as a Retrofit base URL must, the path is joined
         * without a separator. For websiteId 42 the result is the service URL followed by
         * api/json/quickadd?OPERATION_NAME=GET_QUICKADD_LOGO&website_id=42.
         */
        internal fun getFaviconUrl(serviceUrl: HttpUrl, websiteId: Long): String {
            return "${serviceUrl}api/json/quickadd?OPERATION_NAME=GET_QUICKADD_LOGO&website_id=$websiteId"
        }

        /**
         * Derives the payments URL from the accounts URL by text replacement and appends a slash.
         * String.replace changes every occurrence, not just the host prefix. The result must parse
         * as an HTTP URL, or the !! throws NullPointerException.
         */
        fun getPaymentsServiceUrl(accountsUrl: String): HttpUrl {
            return when {
                accountsUrl.contains("preaccounts") -> accountsUrl.replace(
                    "preaccounts",
                    "prestore"
                ) + "/"

                // This branch and the else branch produce the same string. For example, a host
                // beginning with accounts ends up beginning with store.
                accountsUrl.contains("localzoho") ->
                    accountsUrl.replace("accounts", "store") + "/"

                else ->
                    accountsUrl.replace("accounts", "store") + "/"
            }.toHttpUrlOrNull()!!
        }

    }

    /**
     * Matches on a substring of the whole URL. Besides the org user list, this lengthens the read
     * timeout for paths such as /user/salt, /user/groups, /user/{userId}, /user/signup and
     * /usergroup/{id}.
     */
    class CustomTimeoutInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            return when (originalRequest.url.toString().contains(GET_ORG_USERS_API)) {
                true -> {
                    // withReadTimeout returns a chain whose timeout applies to this request only;
                    // the client's default stays unchanged.
                    chain.withReadTimeout(
                        GET_ORG_USERS_API_READ_TIMEOUT_IN_SECONDS,
                        TimeUnit.SECONDS
                    ).proceed(originalRequest)
                }
                false -> chain.proceed(originalRequest)
            }
        }
    }

    /**
     * The AutoLockManager's preference stores supply the account id, the first-login and
     * stay-signed-in reference times, and the passphrase timestamps.
     */
    class HeaderInterceptor(private val sessionManager: AutoLockManager) : Interceptor {
        /**
         * Removes the "@" marker header. Unless it carries NonZohoApi, adds the common Vault headers,
         * the OAuth token (skipped for NoAuth) and the passphrase timestamps (skipped for NoPassphraseSyncCheck).
         * A RuntimeException is thrown when no OAuth token is available.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            // Runs before any marker is checked. Every request through this client is reported as
            // user activity, including fetches sent to other hosts and requests that later throw.
            sessionManager.notifyUserActiveIfInForeground("header Interceptor", false)
            val originalRequest = chain.request()
            // values returns every "@" header, so a method listing two markers, like
            // getGetCaptchaDigest, gets both. With no marker the list is empty and the request
            // gets every header.
            val actionFlag = originalRequest.headers.values("@")
            // The marker is removed on every path, so it never reaches the network.
            var req = originalRequest.newBuilder().removeHeader("@")

            if (actionFlag.contains("NonZohoApi")) {
                // Only the marker removal applies here. No app headers, token or passphrase
                // headers are sent to the other host.
                return chain.proceed(req.build())
            }

            // These headers go on every request not forwarded early, including NoAuth ones.
            req = req.addHeader("requestFrom", "vaultmobilenative")
                .addHeader("versionCode", VaultUtils.getVersionCode().toString())
                .addHeader("languageTag", getLocaleLanguageTag())
                .addHeader("vaultSdkVersion", VaultUtils.getBuildVersion().toString())
                .addHeader("User-Agent", VaultUtils.getUserAgent())

            if (!actionFlag.contains("NoAuth")) {

                val zuid = sessionManager.vaultInfoPref.zuid
                // The cast throws ClassCastException if the registered parent callback is of
                // another type. The token is looked up by the account's zuid as text.
                val parentCallback = VaultUtils.getParentCallback() as OneAuthVaultCallback
                val oAuthToken = parentCallback.getOAuthToken(zuid.toString())

                if (oAuthToken != null) {
                    val AppSessionPreference = sessionManager.appStatePref
                    // -1 means unset. The first request that obtains a token stamps the current
                    // time, and later requests leave it alone; the stay-signed-in reference time
                    // below works the same way.
                    if (AppSessionPreference.loginTimeStamp == -1L) {
                        AppSessionPreference.loginTimeStamp = System.currentTimeMillis()
                    }

                    val lockPref = sessionManager.lockConfigPref
                    if (lockPref.staySignedInForReferenceTime == -1L)
                        lockPref.staySignedInForReferenceTime = System.currentTimeMillis()

                    req = req.addHeader(
                        "Authorization",
                        "Zoho-oauthtoken $oAuthToken"
                    )
                } else {
                    // The closure is called with the chain before the exception, so its work runs
                    // even though this request never proceeds.
                    VaultApiHeaderInterceptorInterceptClosure(chain)
                    throw RuntimeException("OAuth token null while calling ${chain.call().request().url}")
                }
            }

            // Both timestamps are sent as text, and 0 is sent as an empty value. A creation time
            // of 0 gives an empty PassphraseCreated header, while 12345 gives "12345".
            if (!actionFlag.contains("NoPassphraseSyncCheck")) {
                val pref = getPassphraseCreationInfo()
                req = req.addHeader(
                    "LastPassphraseChange",
                    if (pref.getPassphraseLastModifiedTime() == 0L) "" else pref.getPassphraseLastModifiedTime()
                        .toString()
                )
                    .addHeader(
                        "PassphraseCreated",
                        if (pref.getPassphraseCreationTime() == 0L) "" else pref.getPassphraseCreationTime()
                            .toString()
                    )
            }
            return chain.proceed(req.build())
        }

        /**
         * The passphrase timestamps come from the same vaultInfoPref that supplies the zuid.
         */
        private fun getPassphraseCreationInfo(): EncryptedPreference {
            return sessionManager.vaultInfoPref
        }

        private fun getLocaleLanguageTag(): String {
            // Translations exist for en, es, fr, ja, nl, pt and zh (Hans); every other locale falls back to en-US
            val locale = VaultUtils.getApplication().resources.configuration.locales.get(0)
            // This gives the full tag of that single locale, so regional forms such as fr-CA pass
            // through whole.
            var languageTag = LocaleListCompat.create(locale).toLanguageTags()
            languageTag = when (locale.language) {
                "nl", "es", "fr", "ja", "en", "pt" -> {
                    languageTag
                }
                "zh" -> {
                    // Only a locale with an explicit Hans script keeps its tag. A zh locale whose
                    // script is empty or Hant is sent as en-US.
                    if (locale.script == "Hans") languageTag else "en-US"
                }
                else -> {
                    "en-US"
                }
            }
            return languageTag
        }
    }

    /**
     * With no marker, this call carries the token and both passphrase headers. All values travel
     * as query parameters and the POST body is empty.
     */
    @POST("/api/rest/json/v1/user/signup?logtype=PBKDF2_AES")
    fun createPassphrase(
        @Query("passphrase") jsonEncryptedWithMasterPassword: String,
        @Query("salt") salt: String,
        @Query("iteration") iteration: Long
    ): Call<VaultResponse<h_2>>

    /**
     * Takes the same passphrase parameters as createPassphrase plus organisation, edition, captcha
     * and marketing values. It is authorised, unlike generateSalt and getGetCaptchaDigest.
     */
    @POST("/api/rest/json/v1/user/createorg?logtype=PBKDF2_AES")
    fun createOrg(
        @Query("passphrase") jsonEncryptedWithMasterPassword: String,
        @Query("salt") salt: String,
        @Query("iteration") iteration: Long,
        @Query("orgName") orgName: String,
        @Query("edition") edition: String,
        @Query("hipdigest") captchaDigest: String,
        @Query("hiptext") captchaUserInput: String,
        @Query("mktlastsource") marketingLastSource: String,
        @Query("mktreferralurl") marketingReferralUrl: String
    ): Call<VaultResponse<h_2>>

    @Headers("@: NonZohoApi")
    @GET
    fun fetchFavicon(@Url url: String): Call<ResponseBody>

    /**
     * NoAuth alone skips the token but keeps the app headers and the passphrase headers.
     */
    @GET("/api/rest/json/v1/user/salt")
    @Headers("@: NoAuth")
    fun generateSalt(): Call<VaultResponse<GenerateSaltResponse>>

    /**
     * Both markers are read from one header list, so this request carries neither a token nor
     * passphrase headers.
     */
    @GET("/api/rest/json/v1/user/captcha")
    @Headers("@: NoPassphraseSyncCheck", "@: NoAuth")
    fun getGetCaptchaDigest(): LiveData<ApiResponse<VaultResponse<CaptchaDigestResponse>>>

    /**
     * A path with no leading slash resolves under the base URL's path, while one starting with a
     * slash resolves from the host root. The two forms agree only when the base path is /.
     */
    @GET("api/json/login?OPERATION_NAME=GET_LOGIN")
    @Headers("@: NoPassphraseSyncCheck")
    fun getLoginDetails(): Call<VaultResponse<LoginDetail>>

    /**
     * Same request as getLoginDetails, delivered through LiveData instead of a Call.
     */
    @GET("api/json/login?OPERATION_NAME=GET_LOGIN")
    @Headers("@: NoPassphraseSyncCheck")
    fun getLoginDetailsLive(): LiveData<ApiResponse<VaultResponse<LoginDetail>>>

    @GET("/api/json/login?OPERATION_NAME=OPEN_VAULT")
    fun getOpenVault(@Query("limit") limit: Int): Call<VaultResponse<OpenVaultDetails>>

    /**
     * Same operation as getOpenVault, with authPass added as a query parameter.
     */
    @GET("/api/json/login?OPERATION_NAME=OPEN_VAULT")
    fun validatePassphraseAndOpenVault(
        @Query("limit") limit: Int,
        @Query("authPass") authPass: String
    ): Call<VaultResponse<OpenVaultDetails>>

    @GET("/api/rest/json/v1/secrets/availablesecrets")
    fun getAvailableSecrets(): Call<VaultResponse<List<AvailableSecret>>>

    /**
     * Differs from getAvailableSecrets only in skipping the passphrase headers.
     */
    @GET("/api/rest/json/v1/secrets/availablesecrets")
    @Headers("@: NoPassphraseSyncCheck")
    fun getAvailableSecretsNoPassSync(): Call<VaultResponse<List<AvailableSecret>>>

    @GET("/api/rest/json/v1/user/groups")
    fun getOrgUserGroups(): Call<VaultResponse<List<UserGroup>>>

    @Deprecated("Use getOrgUsers instead if you really have to")
    @get:GET(GET_ORG_USERS_API)
    val orgUsers: Call<VaultResponse<List<User>>>

    @Deprecated("Use getOrgUsers instead if you really have to")
    @get:GET(GET_ORG_USERS_API)
    val orgUsersLive: LiveData<ApiResponse<VaultResponse<List<User>>>>

    @GET("/api/rest/json/v1/user/groups")
    fun getOrgUserGroupsLive(): LiveData<ApiResponse<VaultResponse<List<UserGroup>>>>

    @GET("/api/rest/json/v1/user/{userId}")
    fun getOrgUser(@Path("userId") userId: Long): Call<VaultResponse<User>>

    @GET("api/json/secrets?OPERATION_NAME=GET_PASSWORD_POLICIES")
    fun getPasswordPolicy(): LiveData<ApiResponse<VaultResponse<PolicyDetails>>>

    @GET("/api/rest/json/v1/secrets/trashedsecrets")
    fun getTrashedSecrets(
        @Query("isAsc") isAsc: Boolean = true,
        @Query("pageNum") pageNum: Int,
        @Query("rowPerPage") rowPerPage: Int,
        @Query("secretName") secretName: String?
    ): Call<VaultResponse<List<Secret>>>

    /**
     * The body object is serialized by Gson, since only String bodies take the text/plain
     * converter.
     */
    @PUT("/api/rest/json/v1/secrets")
    fun updatedTrash(@Body updateTrashRequestBody: UpdateTrashRequestBody): LiveData<ApiResponse<VaultResponse<List<TrashEntry>>>>

    /**
     * Paging is fixed in the path with rowPerPage -1, unlike getChambers, whose paging values are
     * parameters.
     */
    @GET("api/rest/json/v1/chambers?isAsc=true&pageNum=0&rowPerPage=-1")
    fun getChambersOld(): Call<VaultResponse<List<Chamber>>>

    /**
     * The defaults ask for 100 rows in ascending order starting at sid 1. A null chamberName is
     * left out of the query.
     */
    @GET("api/rest/json/v2/chambers")
    fun getChambers(
        @Query("sid") startIndex: Int = 1,
        @Query("isAsc") isAscending: Boolean = true,
        @Query("rowPerPage") rowPerPage: Int = 100,
        @Query("chamberName") chamberName: String? = null
    ): Call<VaultResponse<List<Chamber>>>

    @GET("/api/json/quickadd?OPERATION_NAME=GET_QUICKADD_LOGO")
    fun getIconByWebsiteId(@Query("website_id") websiteId: Long): Call<ResponseBody>

    @GET("/api/rest/json/v1/secrets/{secretid}")
    fun getSecret(@Path("secretid") secretId: Long): LiveData<ApiResponse<VaultResponse<Secret>>>

    /**
     * Form-encoded, so the JSON text travels URL-encoded in the INPUT_DATA field and never passes
     * through the String body converter.
     */
    @FormUrlEncoded
    @POST("/api/rest/json/v2/secrets")
    fun addSecret(@Field("INPUT_DATA") secretJson: String): Call<VaultResponse<Secret>>

    @FormUrlEncoded
    @POST("/api/rest/json/v2/secrets")
    fun addSecretLive(@Field("INPUT_DATA") secretJson: String): LiveData<ApiResponse<VaultResponse<Secret>>>

    /**
     * Every value goes in the query string. The ArrayList is sent as one SECRETURLS parameter per
     * element. The HashMap is neither iterable nor an array, so it is turned into text with
     * toString.
     */
    @POST("api/json/secrets?OPERATION_NAME=UPDATE_SECRET")
    fun updateSecret(
        @Query("SECRET_AUTO_ID") secretId: Long,
        @Query("SECRETNAME") secretName: String,
        @Query("DESCRIPTION") description: String,
        @Query("SECRETURL") secretUrl: String,
        @Query("SECRETURLS") secretUrls: ArrayList<String>,
        @Query("IS_SHARED") isSharedCode: String,
        @Query("CLASSIFICATION") classificationCode: String,
        @Query("PASSWORDMODIFIED") isPasswordFieldModified: Boolean,
        @Query("SECRET_DATA") secretDataJsonStringified: String,
        @Query("SECURE_NOTES") secureNote: String,
        @Query("SECRET_TAGS") secretsTag: String,
        @Query("OLD_VALUES") oldValues: HashMap<String, String>
    ): Call<VaultResponse<h_2>>

    /**
     * A null isPasskeyDeleted leaves the passkeyDeleted field out of the form. Retrofit picks this
     * overload over the query-based one by its parameter types.
     */
    @FormUrlEncoded
    @PUT("/api/rest/json/v2/secrets/{secretId}")
    fun updateSecret(
        @Path("secretId") secretId: Long,
        @Field("INPUT_DATA") secretJson: String,
        @Field("passkeyDeleted") isPasskeyDeleted: Boolean? = null
    ): Call<VaultResponse<Secret>>

    /**
     * LiveData counterpart of the form-based updateSecret, sending the same fields to the same
     * path.
     */
    @FormUrlEncoded
    @PUT("/api/rest/json/v2/secrets/{secretId}")
    fun updateSecretLive(
        @Path("secretId") secretId: Long,
        @Field("INPUT_DATA") secretJson: String,
        @Field("passkeyDeleted") isPasskeyDeleted: Boolean? = null
    ): LiveData<ApiResponse<VaultResponse<Secret>>>

    /**
     * timeStamp defaults to null and is then omitted, and a null logoType is omitted as well.
     */
    @Headers("@: NoPassphraseSyncCheck")
    @GET("/api/json/quickadd?OPERATION_NAME=GET_QUICKADD_WEBSITES")
    fun getWebsitesNoPassphraseSyncCheck(
        @Query("timeStamp") timeStamp: Long? = null,
        @Query("logo") isLogoRequired: Boolean,
        @Query("logoType") logoType: String?
    ): Call<VaultResponse<WebsiteDetails>>

    /**
     * Sends the same query as getSecrets but skips the passphrase headers and is typed as
     * ArrayList rather than List.
     */
    @GET("/api/rest/json/v1/secrets")
    @Headers("@: NoPassphraseSyncCheck")
    fun getSecretsWithNoPassphraseSyncCheck(
        @Query("isAsc") isAsc: Boolean,
        @Query("pageNum") pageNum: Int,
        @Query("rowPerPage") rowPerPage: Int,
        @Query("secretName") secretName: String?,
        @Query("filter") filter: String?,
        @Query("secretType") secretTypeId: Long?,
        @Query("chamberId") chamberId: Long?
    ): Call<VaultResponse<ArrayList<Secret>>>

    @GET("/api/rest/json/v1/secrets")
    fun getSecrets(
        @Query("isAsc") isAsc: Boolean = true,
        @Query("pageNum") pageNum: Int,
        @Query("rowPerPage") rowPerPage: Int,
        @Query("secretName") secretName: String?,
        @Query("filter") filter: String?,
        @Query("secretType") secretTypeId: Long?,
        @Query("chamberId") chamberId: Long?
    ): Call<VaultResponse<List<Secret>>>

    /**
     * folderId fills the chamberId path segment.
     */
    @DELETE("/api/rest/json/v1/chambers/{chamberId}")
    fun deleteChamber(
        @Path("chamberId") folderId: Long
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/rest/json/v1/chambers/bulkdelete", hasBody = true)
    fun deleteChambers(
        @Field("INPUT_DATA") deleteChambersBody: String,
        @Field("delSecret") deleteSecrets: Boolean = false
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    @DELETE("/api/rest/json/v1/secrets/{secretId}")
    fun deleteSecret(
        @Path("secretId") secretId: Long
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    @DELETE("/api/rest/json/v1/deletepasskey/secrets/{secretId}")
    fun deletePasskey(
        @Path("secretId") secretId: Long
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    /**
     * Uses the same DELETE-with-body form as deleteChambers. secretIds is JSON array text in a
     * form field.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/rest/json/v1/secrets", hasBody = true)
    fun deleteSecrets(
        @Field("secretIds") secretIdsJsonArray: String
    ): LiveData<ApiResponse<VaultResponse<DeleteSecretsDetail>>>

    @DELETE("/api/rest/json/v1/secrets/emptytrash")
    fun emptyTrash(): LiveData<ApiResponse<VaultResponse<DeleteSecretsDetail>>>

    /**
     * Each String part goes through GsonStringConverterFactory as raw text/plain, and a null
     * maxAllowedTime part is left out. A null secretId makes Retrofit throw while building the
     * request, because path values must not be null.
     */
    @Multipart
    @POST("/api/rest/json/v1/sharing/secret/outsider/{secretId}")
    fun shareToOutsider(
        @Path("secretId") secretId: Long?,
        @Part("email") email: String,
        @Part("max_allowed_time") maxAllowedTime: String?,
        @Part("message") message: String,
        @Part("iteration") iteration: String,
        @Part("salt") salt: String,
        @Part("keyAuth") keyAuth: String,
        @Part("file") files: String
    ): LiveData<ApiResponse<VaultResponse<Secret>>>

    @GET("/api/rest/json/v1/sharing/secret/user/{secretid}")
    fun getSecretToUserSharing(@Path("secretid") secretId: Long?): Call<VaultResponse<SharingDetail<User>>>

    @GET("/api/rest/json/v1/sharing/secret/usergroup/{secretid}")
    fun getSecretToUserGroupSharing(@Path("secretid") secretId: Long?): Call<VaultResponse<SharingDetail<User>>>

    /**
     * The response model nests SharingDetail inside SharingDetail, unlike the secret and
     * user-group variants.
     */
    @GET("/api/rest/json/v1/sharing/chamber/user/{chamberid}")
    fun geChamberToUserSharing(@Path("chamberid") chamberId: Long?): Call<VaultResponse<SharingDetail<SharingDetail<User>>>>

    @GET("/api/rest/json/v1/sharing/chamber/usergroup/{chamberid}")
    fun getChamberToUserGroupSharing(@Path("chamberid") chamberId: Long?): Call<VaultResponse<SharingDetail<UserGroup>>>

    @GET("/api/rest/json/v1/secrets/sharing/details/{secretId}")
    fun getConsolidatedSecretSharingDetail(
        @Path("secretId") secretId: Long?
    ):
            LiveData<ApiResponse<VaultResponse<ConsolidatedSharingDetails>>>

    @GET("/api/rest/json/v1/sharing/secret/all/{secretId}")
    fun getElaborateSecretSharingDetail(
        @Path("secretId") secretId: Long?
    ):
            LiveData<ApiResponse<VaultResponse<ElaborateSecretSharingDetails>>>

    /**
     * Same path as getSecretToUserSharing, but the JSON is read into OrgEntityToUserSharing
     * instead.
     */
    @GET("/api/rest/json/v1/sharing/secret/user/{secretId}")
    fun getOrgUsersForSecretSharing(
        @Path("secretId") secretId: Long
    ):
            Call<VaultResponse<OrgEntityToUserSharing>>

    @GET("/api/rest/json/v1/sharing/secret/user/{secretId}")
    fun getOrgUsersForSecretSharingLive(
        @Path("secretId") secretId: Long
    ):
            LiveData<ApiResponse<VaultResponse<OrgEntityToUserSharing>>>

    @GET("/api/rest/json/v1/sharing/chamber/user/{folderId}")
    fun getOrgUsersForFolderSharing(
        @Path("folderId") folderId: Long
    ):
            Call<VaultResponse<OrgEntityToUserSharing>>

    @GET("/api/rest/json/v1/sharing/chamber/user/{folderId}")
    fun getOrgUsersForFolderSharingLive(
        @Path("folderId") folderId: Long
    ):
            LiveData<ApiResponse<VaultResponse<OrgEntityToUserSharing>>>

    /**
     * Sends a Gson body to the per-secret user sharing path, the same request as the body overload
     * of setSecretToUserSharing.
     */
    @PUT("/api/rest/json/v1/sharing/secret/user/{secretid}")
    fun setSecretToUserGroupSharing(
        @Path("secretid") secretId: Long?,
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<h_2>>

    /**
     * The bulk form has no secret id in the path. The Call and LiveData versions need distinct
     * names because Kotlin cannot overload on return type alone.
     */
    @PUT("/api/rest/json/v1/sharing/secret/usergroups/bulkshare")
    fun setSecretToUserGroupSharingLive(
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): LiveData<ApiResponse<VaultResponse<UpdatedSecretDetails>>>

    @PUT("/api/rest/json/v1/sharing/secret/usergroups/bulkshare")
    fun setSecretToUserGroupSharing(
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<UpdatedSecretDetails>>

    /**
     * The form-field and Gson-body overloads for this path differ only in the second parameter's
     * type, and that type picks the encoding.
     */
    @FormUrlEncoded
    @PUT("/api/rest/json/v1/sharing/secret/user/{secretid}")
    fun setSecretToUserSharing(
        @Path("secretid") secretId: Long?,
        @Field("INPUT_DATA") secretToUsersSharingDetails: String
    ): Call<VaultResponse<h_2>>

    @PUT("/api/rest/json/v1/sharing/secret/user/{secretid}")
    fun setSecretToUserSharing(
        @Path("secretid") secretId: Long?,
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<h_2>>

    @PUT("/api/rest/json/v1/sharing/secret/users/bulkshare")
    fun setSecretToUserSharingLive(
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): LiveData<ApiResponse<VaultResponse<UpdatedSecretDetails>>>

    @PUT("/api/rest/json/v1/sharing/secret/users/bulkshare")
    fun setSecretToUserSharing(
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<UpdatedSecretDetails>>

    @PUT("/api/rest/json/v1/sharing/chamber/user/{chamberid}")
    fun setChamberToUserSharing(
        @Path("chamberid") chamberId: Long?,
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<h_2>>

    /**
     * Same path and body as setChamberToUserSharing just above, under another name.
     */
    @PUT("/api/rest/json/v1/sharing/chamber/user/{chamberid}")
    fun setChamberToUsersGroupSharing(
        @Path("chamberid") chamberId: Long?,
        @Body secretToUsersSharingBody: SecretUserSharingBody
    ): Call<VaultResponse<h_2>>

    /**
     * INPUT_DATA carries the share parameters as JSON text in a form field.
     */
    @FormUrlEncoded
    @PUT("/api/rest/json/v1/sharing/chamber/usergroup")
    fun setChamberToUserGroupBulkSharing(
        @Field("INPUT_DATA") chamberShareParamsAsString: String
    ): LiveData<ApiResponse<VaultResponse<ChamberSharingResult>>>

    @FormUrlEncoded
    @PUT("/api/rest/json/v1/sharing/chamber/user")
    fun setChamberToUserSharing(
        @Field("INPUT_DATA") chamberShareParamsAsString: String
    ): LiveData<ApiResponse<VaultResponse<ChamberSharingResult>>>

    /**
     * The edit body is serialized by Gson and applied to the secret's sharing with all entities.
     */
    @PUT("/api/rest/json/v1/sharing/secret/all/{secretId}")
    fun editSharing(
        @Path("secretId") secretId: Long,
        @Body editSharingBody: EditSharingBody
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    @GET("/api/rest/json/v1/usergroup/{userGroupId}")
    fun getUsersOfUserGroup(@Path("userGroupId") userGroupId: Long): LiveData<ApiResponse<VaultResponse<UserGroupDetail>>>

    /**
     * The path holds a secret id, while the approve, reject, checkout and force check-in calls
     * below take a request id.
     */
    @FormUrlEncoded
    @PUT("/api/rest/json/v1/accesscontrol/requestaccess/{secretId}")
    fun requestAccess(
        @Path("secretId") secretId: Long,
        @Field("INPUT_DATA") accessRequestParams: String
    ): LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    /**
     * secretName and status default to null and are then left out of the query.
     */
    @GET("/api/rest/json/v1/accesscontrol/allrequests")
    fun getAccessRequestedByMe(
        @Query("isAsc") isAsc: Boolean = true,
        @Query("pageNum") pageNum: Int,
        @Query("rowPerPage") rowPerPage: Int,
        @Query("secretName") secretName: String? = null,
        @Query("status") requestStatus: Int? = null
    ): Call<VaultResponse<List<AccessRequest>>>

    /**
     * Check-in is addressed by secret id, whereas checkout is addressed by request id.
     */
    @PUT("/api/rest/json/v1/accesscontrol/checkin/{secretId}")
    fun checkIn(@Path("secretId") secretId: Long): LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    @PUT("/api/rest/json/v1/accesscontrol/checkout/{requestId}")
    fun checkout(@Path("requestId") requestId: Long): LiveData<ApiResponse<VaultResponse<CheckedOutSecret>>>

    @DELETE("/api/rest/json/v1/accesscontrol/request/{requestId}")
    fun deleteMyAccessRequest(@Path("requestId") requestId: Long):
            LiveData<ApiResponse<VaultResponse<h_2>>>

    @PUT("/api/rest/json/v1/accesscontrol/cancel/{requestId}")
    fun cancelPendingAccessRequest(@Path("requestId") requestId: Long):
            LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    @GET("/api/rest/json/v1/accesscontrol/adminrequests")
    fun getAccessRequestsForApproval(
        @Query("isAsc") isAsc: Boolean = true,
        @Query("pageNum") pageNum: Int,
        @Query("rowPerPage") rowPerPage: Int,
        @Query("secretName") secretName: String? = null,
        @Query("status") requestStatus: Int? = null
    ): Call<VaultResponse<List<AccessRequest>>>

    @FormUrlEncoded
    @PUT("/api/rest/json/v1/accesscontrol/approve/{requestId}")
    fun approvePendingAccessRequest(
        @Path("requestId") requestId: Long,
        @Field("INPUT_DATA") accessRequestParams: String
    ): LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    @FormUrlEncoded
    @PUT("/api/rest/json/v1/accesscontrol/reject/{requestId}")
    fun rejectPendingAccessRequest(
        @Path("requestId") requestId: Long,
        @Field("INPUT_DATA") accessRequestParams: String
    ): LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    @GET("/api/rest/json/v1/accesscontrol/request/{requestId}")
    fun getAccessRequestDetails(@Path("requestId") requestId: Long):
            LiveData<ApiResponse<VaultResponse<AccessRequestDetails>>>

    @PUT("/api/rest/json/v1/accesscontrol/forcecheckin/{requestId}")
    fun forceCheckIn(@Path("requestId") requestId: Long):
            LiveData<ApiResponse<VaultResponse<OperationDetail>>>

    @Multipart
    @POST("/api/rest/json/v1/feedback/send")
    fun sendFeedback(
        @Part("subject") subject: String,
        @Part("devicedetails") deviceDetails: DeviceDetails? = DeviceDetails(),
        @Part("feedback") feedback: String,
        @Part screenshot: MultipartBody.Part
    ): LiveData<ApiResponse<VaultResponse<h_2>>>

    /**
     * Posts the secret id as a form field, while updateSecretFilesForSharing puts it in the path
     * and names the file field FILEDATA.
     */
    @FormUrlEncoded
    @POST("/api/rest/json/v1/secrets/changemasterpassword/updatefiles")
    fun updateFilesForPassphraseChange(
        @Field("secretId") secretId: Long,
        @Field("files") filesJsonArray: String // json array format
    ): Call<VaultResponse<h_2>>

    @FormUrlEncoded
    @PUT("/api/rest/json/v1/secrets/sharing/updatefile/{secretId}")
    fun updateSecretFilesForSharing(
        @Path("secretId") secretId: Long,
        @Field("FILEDATA") filesJsonArray: String // json array format
    ): Call<VaultResponse<h_2>>

    /**
     * POST and PUT on the same chamber path differ here: this one answers with AddChamberResponse,
     * while editChamberAppendSecrets answers with a Chamber.
     */
    @FormUrlEncoded
    @POST("/api/rest/json/v1/chambers/{chamberId}")
    fun editChamber(
        @Path("chamberId") folderId: Long,
        @Field("INPUT_DATA") editedFolderInfoJson: String
    ): LiveData<ApiResponse<VaultResponse<AddChamberResponse>>>

    @FormUrlEncoded
    @PUT("/api/rest/json/v1/chambers/{chamberId}")
    fun editChamberAppendSecrets(
        @Path("chamberId") folderId: Long,
        @Field("INPUT_DATA") editedFolderInfoJson: String
    ): LiveData<ApiResponse<VaultResponse<Chamber>>>

    @FormUrlEncoded
    @POST("/api/rest/json/v1/chambers")
    fun addChamber(
        @Field("INPUT_DATA") newFolderInfoJson: String
    ): LiveData<ApiResponse<VaultResponse<AddChamberResponse>>>

    /**
     * The operation name is fixed in the query, and the audit JSON goes in INPUT_DATA.
     */
    @FormUrlEncoded
    @POST("api/json/audit?OPERATION_NAME=M_AUDIT")
    fun audit(@Field("INPUT_DATA") auditBodyJson: String): Call<VaultResponse<h_2>>

    /**
     * Same request as audit, without the passphrase headers.
     */
    @FormUrlEncoded
    @Headers("@: NoPassphraseSyncCheck")
    @POST("api/json/audit?OPERATION_NAME=M_AUDIT")
    fun auditNoPassphraseCheck(@Field("INPUT_DATA") auditBodyJson: String): Call<VaultResponse<h_2>>

    @GET("api/json/secrets?OPERATION_NAME=GET_PASSWORD_POLICIES")
    @Headers("@: NoPassphraseSyncCheck")
    fun getPasswordPoliciesNoPassSyncCheck(): Call<VaultResponse<PolicyDetails>>

    /**
     * The license calls skip the passphrase headers. getLicenseDetailsLive delivers the same
     * request through LiveData.
     */
    @GET("/api/rest/json/v1/license")
    @Headers("@: NoPassphraseSyncCheck")
    fun getLicenseDetails(): Call<VaultResponse<List<LicenseDetail>>>

    @FormUrlEncoded
    @POST("api/json/secrets?OPERATION_NAME=FAVORITES")
    fun updateFavourites(@Field("INPUT_DATA") favouritesBodyJson: String): Call<VaultResponse<h_2>>

    @GET("/api/rest/json/v1/license")
    @Headers("@: NoPassphraseSyncCheck")
    fun getLicenseDetailsLive(): LiveData<ApiResponse<VaultResponse<List<LicenseDetail>>>>

    /**
     * Fetches a chamber with POST and an empty body.
     */
    @POST("/api/rest/json/v1/chambers/{chamberId}")
    fun getChamber(@Path("chamberId") folderId: Long): LiveData<ApiResponse<VaultResponse<Chamber>>>

    /**
     * Both password policy lookups skip the passphrase headers; the second one takes a policy id
     * in its path.
     */
    @GET("api/rest/json/v1/passwordPolicies/masterpasswordpolicy")
    @Headers("@: NoPassphraseSyncCheck")
    fun getMasterPasswordPolicyIdNoPassSync():
            LiveData<ApiResponse<VaultResponse<MasterPasswordPolicyIdDetails>>>

    @GET("api/rest/json/v1/passwordPolicies/{policyId}")
    @Headers("@: NoPassphraseSyncCheck")
    fun getPolicyByIdNoPassSync(@Path("policyId") policyId: Long): LiveData<ApiResponse<VaultResponse<PasswordPolicy>>>

    /**
     * Same request as getPasswordPolicy.
     */
    @GET("api/json/secrets?OPERATION_NAME=GET_PASSWORD_POLICIES")
    fun getGetPasswordPolicies(): LiveData<ApiResponse<VaultResponse<PolicyDetails>>>

    @GET("/api/rest/json/v1/accesscontrol/settings/{secretid}")
    fun getAccessControlDetailForSecret(@Path(value = "secretid") secretId: Long):
            Call<VaultResponse<AccessControlDetails>>

    @DELETE("/api/rest/json/v1/accesscontrol/settings/{secretid}")
    fun deleteAccessControl(@Path(value = "secretid") secretId: Long):
            Call<VaultResponse<h_2>>

    @PUT("/api/rest/json/v1/accesscontrol/disable/{secretId}")
    fun disableAccessControl(@Path(value = "secretId") secretId: Long):
            Call<VaultResponse<h_2>>

    /**
     * Pages by startIndex and limit. matchAll is always sent, false by default, while null names,
     * URLs and ids are left out.
     */
    @GET("api/json/secrets?OPERATION_NAME=GET_SECRETS")
    fun getSecretsOldApi(
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int,
        @Query("secretName") secretName: String?,
        @Query("secretUrl") secretUrl: String?,
        @Query("matchAll") matchAll: Boolean = false,
        @Query("secretTypeId") secretTypeId: Long?,
        @Query("chamberId") chamberId: Long? = null
    ): Call<VaultResponse<List<Secret>>>

    /**
     * A POST that carries its ids in the query and has an empty body.
     */
    @POST("/api/json/secrets?OPERATION_NAME=GET_SECRET_FILES")
    fun getFileLive(
        @Query("secretId") secretId: Long,
        @Query("fileId") fileId: Long
    ): LiveData<ApiResponse<VaultResponse<FileDetails>>>

    /**
     * fileId may be null here, and Retrofit then omits it from the query.
     */
    @POST("/api/json/secrets?OPERATION_NAME=GET_SECRET_FILES")
    fun getFile(
        @Query("secretId") secretId: Long,
        @Query("fileId") fileId: Long?
    ): Call<VaultResponse<FileDetails>>
}
