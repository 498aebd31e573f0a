package app.tpa;

/*
 * First-commit lines that were taken out of TotpSettingsClickListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TotpSettingsClickListener.java, first-commit line 306
                ThreadLocal threadLocal = b2.k_2.a;
