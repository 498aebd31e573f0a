package ui.compose;

/*
 * First-commit lines that were taken out of ComposeBlock with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ComposeBlock.java, first-commit line 9
import runtime.ComposableScope;
