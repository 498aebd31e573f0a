package app.auth.flow;

/*
 * First-commit lines that were taken out of AnalyticsLogger with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AnalyticsLogger.java, first-commit line 8
import app.paywall.ContextMerger;
