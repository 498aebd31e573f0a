package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of OfflineAuditSync with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// OfflineAuditSync.java, first-commit line 11
import app.security.ClearAuditsStatement;
// OfflineAuditSync.java, first-commit lines 13-17
import app.statement.SqlStatement;
import app.storage.DatabaseRoot;
import app.storage.PooledQueries;
import app.storage.PooledQuery;
import app.storage.SharedStatement;
