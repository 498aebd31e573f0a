package app.auth.flow;

/*
 * First-commit lines that were taken out of DialogManager with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DialogManager.java, first-commit line 4
import L6.Y6_2;
// DialogManager.java, first-commit line 24
import y0.X0_2;
