package com.zoho.accounts.lannovo.v2.ui.backupcode

/*
 * First-commit lines that were taken out of EnableRecoveryActivity with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// EnableRecoveryActivity.kt, first-commit line 11
import com.google.android.material.button.MaterialButton
// EnableRecoveryActivity.kt, first-commit lines 16-18
import workbuilders.WorkRequestBuilder
import workmanager.ServiceStarter
import workrequests.ServiceIntent
