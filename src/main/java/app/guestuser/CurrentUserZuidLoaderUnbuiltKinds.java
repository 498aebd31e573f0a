package app.guestuser;

/*
 * First-commit lines that were taken out of CurrentUserZuidLoader with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CurrentUserZuidLoader.java, first-commit line 8
import com.google.crypto.tink.shaded.protobuf.W_2;
