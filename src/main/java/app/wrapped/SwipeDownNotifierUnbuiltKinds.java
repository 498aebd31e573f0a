package app.wrapped;

/*
 * First-commit lines that were taken out of SwipeDownNotifier with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SwipeDownNotifier.java, first-commit line 18
import y0.Y_2;
