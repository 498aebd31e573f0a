/*
 * Wraps the platform's default TLS socket factory so that every SSL socket it creates has only
 * TLSv1.2 enabled. Each socket-creating overload forwards to the delegate and then passes the
 * result through enableTLSOnSocket. The companion checks whether the default SSLContext enables or
 * supports TLS 1.2, and lazily builds an OkHttp client from this factory and the system trust
 * manager. It also provides hooks for OkHttp builders, HttpsURLConnection and WebView, which leave
 * their input unchanged.
 */
package com.zoho.sdk.vault.rest

import android.webkit.WebResourceResponse
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.util.VaultUtils
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

internal class TLS1Point2SocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() : SSLSocketFactory() {
    /**
     * Assigned in init; every socket creation and cipher-suite query is forwarded to it.
     */
    private val delegate: SSLSocketFactory
    /**
     * Null and non-SSL sockets are returned as they are.
     */
    private fun enableTLSOnSocket(socket: Socket?): Socket? {
        if (socket != null && socket is SSLSocket) {
            // This replaces the delegate's enabled protocol list, so the socket can negotiate
            // TLSv1.2 only.
            socket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        return enableTLSOnSocket(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableTLSOnSocket(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort))
    }

    init {
        // getInstance can throw NoSuchAlgorithmException and init can throw
        // KeyManagementException, which is why the constructor declares both.
        val context = SSLContext.getInstance("TLS")
        // Passing nulls makes the context use the default key managers, default trust managers and
        // default SecureRandom.
        context.init(null, null, null)
        delegate = context.socketFactory
    }

    companion object {
        private const val CSS_FILE = ".css"
        private const val JS_FILE = ".js"
        private const val CSS_DIR = "/css/"
        private const val JS_DIR = "/js/"
        /**
         * Built on first access and then cached, including a null result. If the factory
         * constructor throws either declared exception, the exception is recorded as a non-fatal
         * and the value stays null without a retry.
         */
        private val okHttp: OkHttpClient? by lazy {
            try {
                // return@lazy makes a successful build skip the trailing null; reading
                // trustManager here triggers its own lazy build.
                return@lazy OkHttpClient.Builder().sslSocketFactory(TLS1Point2SocketFactory(), trustManager).build()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
                VaultUtils.appCache
                ZennonixNonFatals.recordNonFatal(e, null)
            } catch (e: NoSuchAlgorithmException) {
                VaultUtils.appCache
                ZennonixNonFatals.recordNonFatal(e, null)
            }
            null
        }

        fun isTls12Enabled(): Boolean {
            var enabled = false
            try {
                val enabledProtocols = SSLContext.getDefault().defaultSSLParameters.protocols
                // javaName is "TLSv1.2". Enabled means the protocol is on by default, and a
                // NoSuchAlgorithmException leaves the result false.
                enabled = enabledProtocols.contains(TlsVersion.TLS_1_2.javaName)
            } catch (e: NoSuchAlgorithmException) {
                // reported as not enabled
            }
            return enabled
        }

        fun isTls12Supported(): Boolean {
            var supported = false
            try {
                val supportedProtocols = SSLContext.getDefault().supportedSSLParameters.protocols
                // Supported means the protocol is available even if it is not on by default, so
                // this can be true while isTls12Enabled is false.
                supported = supportedProtocols.contains(TlsVersion.TLS_1_2.javaName)
            } catch (e: NoSuchAlgorithmException) {
                // reported as not supported
            }
            return supported
        }

        /**
         * Returns the builder unchanged.
         */
        @JvmStatic
        fun OkHttpClient.Builder.enableTls2IfNeeded(): OkHttpClient.Builder {
            return this
        }

        /**
         * Leaves the connection unchanged.
         */
        @JvmStatic
        fun HttpsURLConnection.enableTls2IfNeeded() {
        }

        /**
         * Always returns null, so the WebView loads the resource itself.
         */
        @JvmStatic
        fun getWebResourceResponseWithTLSIfNeeded(url: String): WebResourceResponse? {
            return null
        }

        private val trustManager: X509TrustManager by lazy {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // first throws NoSuchElementException when no X509 trust manager exists; the okHttp
            // initializer does not catch that exception.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
    }
}
