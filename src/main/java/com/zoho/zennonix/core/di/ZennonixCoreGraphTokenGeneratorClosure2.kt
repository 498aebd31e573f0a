package com.zoho.zennonix.core.di

import app.di2.ServiceLocator
import app.zennonix.FreshTokenGenerator

internal object ZennonixCoreGraphTokenGeneratorClosure2 : () -> FreshTokenGenerator {

    override fun invoke(): FreshTokenGenerator {

        // The token generator is the one the SDK's service registry builds (its network holder), so
        // both graphs fetch fresh tokens through one instance.
        return ServiceLocator.network.value as FreshTokenGenerator

    }


}
