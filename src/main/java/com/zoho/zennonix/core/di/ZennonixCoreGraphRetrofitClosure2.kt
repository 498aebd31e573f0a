/*
 * Builds Retrofit with the base URL from the app context and the core graph's HTTP client.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.getBaseUrl
import retrofit2.Retrofit

internal object ZennonixCoreGraphRetrofitClosure2 : () -> Retrofit {

    override fun invoke(): Retrofit {
        return Retrofit.Builder()
            .run {
                baseUrl(ZennonixCoreGraph.appContext.getBaseUrl())
                client(ZennonixCoreGraph.okHttpClient)
                // run returns the built Retrofit as invoke's result.
                build()
            }
    }


}
