package app.ui.callbacks;

/*
 * First-commit lines that were taken out of ChildListAction with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ChildListAction.java, first-commit line 8
import k1.c0_2;
