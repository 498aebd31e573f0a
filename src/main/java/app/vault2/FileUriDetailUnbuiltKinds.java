package app.vault2;

/*
 * First-commit lines that were taken out of FileUriDetail with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// FileUriDetail.java, first-commit line 3
import app.core.HashCombiner;
// FileUriDetail.java, first-commit line 7
import lannovo.schema.HashUtils;
