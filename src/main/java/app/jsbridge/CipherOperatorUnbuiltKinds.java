package app.jsbridge;

/*
 * First-commit lines that were taken out of CipherOperator with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CipherOperator.java, first-commit line 3
import app.core.HashCombiner;
// CipherOperator.java, first-commit line 10
import lannovo.schema.HashUtils;
