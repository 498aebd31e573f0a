package app.vault.ui2;

/*
 * First-commit lines that were taken out of VaultUnlockFailureListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultUnlockFailureListener.java, first-commit line 13
import com.google.crypto.tink.shaded.protobuf.W_2;
