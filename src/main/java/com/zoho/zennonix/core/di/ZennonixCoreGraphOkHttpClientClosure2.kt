/*
 * Builds the graph's HTTP client with a logging interceptor and, below API 22, a custom SSL socket
 * factory when one can be made.
 */
package com.zoho.zennonix.core.di

import android.os.Build
import com.zoho.zennonix.core.network.ZennonixLoggingInterceptor
import com.zoho.zennonix.core.network.CustomSSLFactory
import okhttp3.OkHttpClient

internal object ZennonixCoreGraphOkHttpClientClosure2: () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(ZennonixLoggingInterceptor())
            .apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        val trustManager = CustomSSLFactory.getTrustManager()
                        // A null trust manager leaves the default socket factory in place.
                        if (trustManager != null) {
                            sslSocketFactory(CustomSSLFactory(), trustManager)
                        }
                    } catch (e: Exception) {
                        // Failures are only printed; the client is still built without the custom
                        // factory.
                        e.printStackTrace()
                    }

                }
            }
            .build()
    }

}
