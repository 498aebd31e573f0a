package com.zoho.accounts.lannovo.v2.ui.settings

/*
 * First-commit lines that were taken out of VaultSettingsActivity with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultSettingsActivity.kt, first-commit line 3
import activityresult.ActivityResultHandler
