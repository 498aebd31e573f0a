package com.zoho.accounts.lannovo.v2.database

/*
 * First-commit lines that were taken out of AppDatabase with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AppDatabase.kt, first-commit line 4
import persistence.DatabaseRoot
