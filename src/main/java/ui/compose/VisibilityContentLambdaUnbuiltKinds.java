package ui.compose;

/*
 * First-commit lines that were taken out of VisibilityContentLambda with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VisibilityContentLambda.java, first-commit line 28
import y0.l0_2;
