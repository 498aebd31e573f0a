package com.zoho.accounts.lannovo.v2.ui.applock

/*
 * First-commit lines that were taken out of AppLockActivity with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AppLockActivity.kt, first-commit line 29
import com.google.crypto.tink.shaded.protobuf.W_2
