package app.state;

/*
 * First-commit lines that were taken out of StateReset with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// StateReset.java, first-commit line 7
import debug.DebugFlags;
