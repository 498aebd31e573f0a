package app.auth.flow;

/*
 * First-commit lines that were taken out of EnhanceScopeCallback with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// EnhanceScopeCallback.java, first-commit line 3
import com.google.crypto.tink.shaded.protobuf.W_2;
