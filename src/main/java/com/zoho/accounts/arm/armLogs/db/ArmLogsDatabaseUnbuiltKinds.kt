package com.zoho.accounts.arm.armLogs.db

/*
 * First-commit lines that were taken out of ArmLogsDatabase with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ArmLogsDatabase.kt, first-commit line 4
import persistence.DatabaseRoot
