package app.model3;

/*
 * First-commit lines that were taken out of GroupModified with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// GroupModified.java, first-commit line 3
import app.core.HashCombiner;
// GroupModified.java, first-commit line 7
import lannovo.schema.HashUtils;
// GroupModified.java, first-commit line 11
import com.google.crypto.tink.shaded.protobuf.W_2;
