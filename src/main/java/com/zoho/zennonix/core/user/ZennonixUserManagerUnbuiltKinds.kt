package com.zoho.zennonix.core.user

/*
 * First-commit lines that were taken out of ZennonixUserManager with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ZennonixUserManager.kt, first-commit line 16
    fun getCurrentUserRowId(): AtomicInteger
