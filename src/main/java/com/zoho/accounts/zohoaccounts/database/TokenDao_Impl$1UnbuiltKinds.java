package com.zoho.accounts.zohoaccounts.database;

/*
 * First-commit lines that were taken out of TokenDao_Impl$1 with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TokenDao_Impl$1.java, first-commit line 6
