package vault.http

import org.koin.dsl.module

/** The audit session's request sender, one for the Koin context. */
val httpModule = module {
    single { RequestSender() }
}
