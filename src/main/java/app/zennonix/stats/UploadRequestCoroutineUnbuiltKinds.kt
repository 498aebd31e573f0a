package app.zennonix.stats

/*
 * First-commit lines that were taken out of UploadRequestCoroutine with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// UploadRequestCoroutine.kt, first-commit line 11
import app.paywall.sendRequest
