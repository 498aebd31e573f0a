package app.home;

/*
 * First-commit lines that were taken out of AccountItemLambda with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AccountItemLambda.java, first-commit lines 13-14
import runtime.ComposableScope;
import runtime.Composer;
