package app.wrapped;

/*
 * First-commit lines that were taken out of HoldOnScreenHandler with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// HoldOnScreenHandler.java, first-commit line 5
import com.google.crypto.tink.shaded.protobuf.W_2;
// HoldOnScreenHandler.java, first-commit line 11
import y0.Y_2;
