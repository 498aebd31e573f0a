package app.login;

/*
 * First-commit lines that were taken out of MfaSetupRequest with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MfaSetupRequest.java, first-commit line 15
import com.google.crypto.tink.shaded.protobuf.W_2;
