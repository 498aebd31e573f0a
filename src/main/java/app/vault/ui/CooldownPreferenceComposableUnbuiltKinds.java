package app.vault.ui;

/*
 * First-commit lines that were taken out of CooldownPreferenceComposable with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CooldownPreferenceComposable.java, first-commit line 11
import y0.q_2;
