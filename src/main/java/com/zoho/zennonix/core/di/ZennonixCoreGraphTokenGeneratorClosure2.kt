package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.jwt.FreshTokenGenerator

internal object ZennonixCoreGraphTokenGeneratorClosure2 : () -> FreshTokenGenerator {

    override fun invoke(): FreshTokenGenerator {

        // Factory for the token generator, built from the app context and the shared Retrofit.
        return FreshTokenGenerator(
            ZennonixCoreGraph.appContext,
            ZennonixCoreGraph.retrofit
        )

    }


}
