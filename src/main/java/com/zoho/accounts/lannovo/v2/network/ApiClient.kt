package com.zoho.accounts.lannovo.v2.network

import android.os.Build
import app.login.ApiClientFactory
import com.zoho.accounts.lannovo.v2.utils.signin.URLUtil
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit

/**
 * Builds the Retrofit clients for the accounts server. The clients themselves come from
 * ApiClientFactory; this object picks which base URL each kind of call goes to.
 */
object ApiClient {

    /**
     * Base URL of the server the current user's account lives on.
     */
    @JvmStatic
    fun getClient(headers: HashMap<String, String>?): Retrofit =
        ApiClientFactory.createDefault(headers)

    /**
     * Base URL of the server the account stored for zuid lives on.
     */
    @JvmStatic
    fun getClient(zuid: String?, headers: HashMap<String, String>?): Retrofit =
        ApiClientFactory.createForZuid(zuid, headers)

    /**
     * A non-null baseURL wins; otherwise as getClient(zuid, headers).
     */
    @JvmStatic
    fun getClient(zuid: String?, headers: HashMap<String, String>?, baseURL: String?): Retrofit =
        ApiClientFactory.create(zuid, baseURL, headers)

    /**
     * Calls made before any account server is known go to the sign-in server.
     */
    @JvmStatic
    fun getClientWithLoginServerURL(headers: HashMap<String, String>?): Retrofit =
        ApiClientFactory.createForBaseUrl(headers, URLUtil.INSTANCE.loginServiceURL)

    fun getClientWithoutAccountServer(): Retrofit =
        getClientWithLoginServerURL(HashMap())

    /**
     * Android 4.1 to 5.0 support TLS 1.2 without enabling it; there the client is limited to TLS 1.2
     * connections. Newer versions have it on and get the builder back unchanged.
     */
    @JvmStatic
    fun enableTls12OnPreLollipop(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build()
            builder.connectionSpecs(listOf(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
        }
        return builder
    }
}
