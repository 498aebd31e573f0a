package app.core2;

/*
 * First-commit lines that were taken out of d_2 with nothing in their place (members, imports and statements).
 * No build needs them: they stand here unchanged, in their order, each under the first-commit line range it
 * came from, and stay out of the build (build/excludes.txt, README).
 */
// d_2.java, first-commit line 11
import y0.Composer;
