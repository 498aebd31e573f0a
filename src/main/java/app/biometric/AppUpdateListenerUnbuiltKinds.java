package app.biometric;

/*
 * First-commit lines that were taken out of AppUpdateListener with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AppUpdateListener.java, first-commit line 16
import debug.DebugFlags;
