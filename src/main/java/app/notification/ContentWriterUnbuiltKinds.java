package app.notification;

/*
 * First-commit lines that were taken out of ContentWriter with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ContentWriter.java, first-commit lines 18-19
import y0.Composer;
import y0.ComposerImpl;
