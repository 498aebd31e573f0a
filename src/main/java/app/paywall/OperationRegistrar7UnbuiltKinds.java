package app.paywall;

/*
 * First-commit lines that were taken out of OperationRegistrar7 with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// OperationRegistrar7.java, first-commit line 3
import app.core.HashCombiner;
