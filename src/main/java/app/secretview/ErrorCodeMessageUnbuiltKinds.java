package app.secretview;

/*
 * First-commit lines that were taken out of ErrorCodeMessage with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ErrorCodeMessage.java, first-commit line 4
import app.core.HashCombiner;
