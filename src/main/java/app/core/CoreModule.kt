package app.core

import appcontext.AppContextProvider
import org.koin.dsl.module
import vault.http.AppContext

/** The application context for the audit session's Koin context. */
val coreModule = module {
    single { AppContext(AppContextProvider.getContext()) }
}
