package com.zoho.zennonix.crash

/*
 * First-commit lines that were taken out of ZennonixCrashTracker with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ZennonixCrashTracker.kt, first-commit line 15
import app.zennonix.stats.ExceptionManager
