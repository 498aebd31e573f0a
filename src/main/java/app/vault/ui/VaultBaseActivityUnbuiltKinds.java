package app.vault.ui;

/*
 * First-commit lines that were taken out of VaultBaseActivity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultBaseActivity.java, first-commit line 12
import L6.g6_2;
// VaultBaseActivity.java, first-commit line 32
import app.security.K_2;
