package app.verification;

/*
 * First-commit lines that were taken out of NotificationLambda with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// NotificationLambda.java, first-commit lines 13-14
import compose.Composer;
import compose.ComposableScope;
