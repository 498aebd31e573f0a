package com.zoho.sdk.vault.util;

/*
 * First-commit lines that were taken out of VaultComponents with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultComponents.java, first-commit lines 25-26
import database.DatabaseBuilder;
import database.DatabaseBuilders;
