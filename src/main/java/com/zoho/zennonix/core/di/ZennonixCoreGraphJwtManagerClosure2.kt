/*
 * Builds the JWT manager from the core graph's database, token generator and token refresher, each
 * read when invoke runs.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.jwt.ZennonixJwtManagerImpl

internal object ZennonixCoreGraphJwtManagerClosure2 : () -> ZennonixJwtManagerImpl {


    override fun invoke(): ZennonixJwtManagerImpl {

        return ZennonixJwtManagerImpl(
            ZennonixCoreGraph.zennonixDB,
            ZennonixCoreGraph.tokenGenerator,
            ZennonixCoreGraph.tokenRefresher
        )

    }


}
