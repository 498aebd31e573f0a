package app.wrapped;

/*
 * First-commit lines that were taken out of ReplayVisibilityEffect with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ReplayVisibilityEffect.java, first-commit line 14
import L6.v6_2;
