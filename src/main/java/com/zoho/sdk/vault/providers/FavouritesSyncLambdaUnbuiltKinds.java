package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of FavouritesSyncLambda with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// FavouritesSyncLambda.java, first-commit line 8
import dao.DaoStatement;
