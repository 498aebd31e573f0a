package app.ui.callbacks;

/*
 * First-commit lines that were taken out of ComposeFunction2 with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ComposeFunction2.java, first-commit line 15
import k1.P_2;
// ComposeFunction2.java, first-commit lines 34-35
import y0.Y_2;
import y0.l0_2;
