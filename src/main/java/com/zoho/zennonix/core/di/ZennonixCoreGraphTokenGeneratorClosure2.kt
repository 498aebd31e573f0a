package com.zoho.zennonix.core.di

import app.zennonix.FreshTokenGenerator

internal object ZennonixCoreGraphTokenGeneratorClosure2 : () -> FreshTokenGenerator {

    override fun invoke(): FreshTokenGenerator {

        // Factory for the token generator, built from the app context and the shared Retrofit.
        return FreshTokenGenerator(
            ZennonixCoreGraph.appContext,
            ZennonixCoreGraph.retrofit
        )

    }


}
