package com.zoho.accounts.lannovo.v2.ui.common

/*
 * First-commit lines that were taken out of PushVerifyActivity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PushVerifyActivity.kt, first-commit line 30
import scan.ScrollbarLambda
