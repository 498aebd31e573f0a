/*
 * Builds the token refresher from the app context, the core graph's database and its Retrofit
 * client.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.jwt.TokenRefresher

internal object ZennonixCoreGraphTokenRefresherClosure2 : () -> TokenRefresher {

    override fun invoke(): TokenRefresher {

        return TokenRefresher(
            ZennonixCoreGraph.appContext,
            ZennonixCoreGraph.zennonixDB,
            ZennonixCoreGraph.retrofit
        )

    }


}
