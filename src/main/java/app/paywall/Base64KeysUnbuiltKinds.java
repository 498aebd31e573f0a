package app.paywall;

/*
 * First-commit lines that were taken out of Base64Keys with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// Base64Keys.java, first-commit line 5
import app.core.HashCombiner;
