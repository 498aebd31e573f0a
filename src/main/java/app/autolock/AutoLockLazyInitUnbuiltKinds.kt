package app.autolock

/*
 * First-commit lines that were taken out of AutoLockLazyInit with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AutoLockLazyInit.kt, first-commit line 7
import com.zoho.sdk.vault.providers.VaultUserSession
// AutoLockLazyInit.kt, first-commit line 22
                val userSession: VaultUserSession = scheduler.userSession
