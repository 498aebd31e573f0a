package app.paywall;

/*
 * First-commit lines that were taken out of DataStoreFiles with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DataStoreFiles.java, first-commit lines 6-7
import compose.SlotCursor;
import compose.SlotVisitor;
