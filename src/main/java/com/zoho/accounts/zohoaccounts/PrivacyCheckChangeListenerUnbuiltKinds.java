package com.zoho.accounts.zohoaccounts;

/*
 * First-commit lines that were taken out of PrivacyCheckChangeListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PrivacyCheckChangeListener.java, first-commit line 4
import Z1.a_2;
