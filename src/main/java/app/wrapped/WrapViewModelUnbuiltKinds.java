package app.wrapped;

/*
 * First-commit lines that were taken out of WrapViewModel with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// WrapViewModel.java, first-commit lines 19-20
import y0.d0_2;
import y0.e0_2;
