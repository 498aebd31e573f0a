package ui.compose;

/*
 * First-commit lines that were taken out of OffsetSizeLambda with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// OffsetSizeLambda.java, first-commit line 4
import k1.c0_2;
