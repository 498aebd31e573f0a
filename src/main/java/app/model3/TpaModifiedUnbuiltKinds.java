package app.model3;

/*
 * First-commit lines that were taken out of TpaModified with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// TpaModified.java, first-commit line 3
import app.core.HashCombiner;
// TpaModified.java, first-commit line 7
import lannovo.schema.HashUtils;
// TpaModified.java, first-commit line 11
import com.google.crypto.tink.shaded.protobuf.W_2;
