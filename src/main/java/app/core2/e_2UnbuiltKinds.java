package app.core2;

/*
 * First-commit lines that were taken out of e_2 with nothing in their place (members, imports and statements).
 * No build needs them: they stand here unchanged, in their order, each under the first-commit line range it
 * came from, and stay out of the build (build/excludes.txt, README).
 */
// e_2.java, first-commit lines 11-13
import u0.D1_2;
import u0.I0_2;
import u0.a1_2;
// e_2.java, first-commit line 15
import y0.Composer;
