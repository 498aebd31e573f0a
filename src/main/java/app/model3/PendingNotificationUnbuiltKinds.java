package app.model3;

/*
 * First-commit lines that were taken out of PendingNotification with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PendingNotification.java, first-commit line 3
import app.core.HashCombiner;
// PendingNotification.java, first-commit line 7
import lannovo.schema.HashUtils;
