package com.zoho.sdk.vault.providers.session

/*
 * First-commit lines that were taken out of VaultStateBroadcaster with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultStateBroadcaster.kt, first-commit line 8
import androidx.appcompat.app.z_2
