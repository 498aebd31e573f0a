package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of MasterPolicyLoader with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MasterPolicyLoader.java, first-commit line 7
import app.vault.callbacks.RepositoryCallback;
