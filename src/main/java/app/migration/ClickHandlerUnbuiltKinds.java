package app.migration;

/*
 * First-commit lines that were taken out of ClickHandler with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ClickHandler.java, first-commit line 9
import app.debug.DebugFlags;
