package app.auth;

/*
 * First-commit lines that were taken out of ComposableLambdas with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ComposableLambdas.java, first-commit lines 9-11
import M6.G2_2;
import M6.K2_2;
import M6.L2_2;
// ComposableLambdas.java, first-commit line 32
import y0.Y0_2;
