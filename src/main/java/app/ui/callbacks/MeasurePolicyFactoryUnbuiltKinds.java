package app.ui.callbacks;

/*
 * First-commit lines that were taken out of MeasurePolicyFactory with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MeasurePolicyFactory.java, first-commit line 6
import k1.P_2;
// MeasurePolicyFactory.java, first-commit line 9
import k1.c0_2;
