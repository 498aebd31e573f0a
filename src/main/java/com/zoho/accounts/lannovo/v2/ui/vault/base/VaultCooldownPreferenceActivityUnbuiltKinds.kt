package com.zoho.accounts.lannovo.v2.ui.vault.base

/*
 * First-commit lines that were taken out of VaultCooldownPreferenceActivity with nothing in their place
 * (members, imports and statements). No build needs them: they stand here unchanged, in their order, each
 * under the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultCooldownPreferenceActivity.kt, first-commit lines 14-15
import com.zoho.sdk.vault.util.VaultComponents
import common.lazyBlocking
