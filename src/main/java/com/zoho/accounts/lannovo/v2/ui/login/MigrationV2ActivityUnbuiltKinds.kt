package com.zoho.accounts.lannovo.v2.ui.login

/*
 * First-commit lines that were taken out of MigrationV2Activity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MigrationV2Activity.kt, first-commit lines 16-17
import sync.SyncRequest
import util.V2SyncHelper
