package app.security;

/*
 * First-commit lines that were taken out of AuditRecorder with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AuditRecorder.java, first-commit line 8
import app.paywall.PlaceholderUtil;
