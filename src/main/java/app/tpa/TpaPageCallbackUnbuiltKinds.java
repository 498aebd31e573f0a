package app.tpa;

/*
 * First-commit lines that were taken out of TpaPageCallback with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TpaPageCallback.java, first-commit lines 10-12
import refresh.RefreshListener;
import result.ActivityResult;
import result.ActivityResultListener;
