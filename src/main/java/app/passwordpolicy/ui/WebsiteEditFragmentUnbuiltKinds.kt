package app.passwordpolicy.ui

/*
 * First-commit lines that were taken out of WebsiteEditFragment with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WebsiteEditFragment.kt, first-commit line 8
import androidx.localbroadcastmanager.content.LocalBroadcastManager
// WebsiteEditFragment.kt, first-commit lines 11-12
import app.autolock.VaultStateBroadcaster
import app.callbacks.BroadcastCallback
// WebsiteEditFragment.kt, first-commit line 18
import com.zoho.sdk.vault.providers.session.`VaultStateBroadcaster$registerForBroadcast$1$lifecycleObserver$1`
