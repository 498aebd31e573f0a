package app.phone

/*
 * First-commit lines that were taken out of PhoneVerifyDialog with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PhoneVerifyDialog.kt, first-commit line 26
import app.security.DataFetchCallback
