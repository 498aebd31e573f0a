package app.cache.sync

/*
 * First-commit lines that were taken out of UserDataUploader with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// UserDataUploader.kt, first-commit line 4
import app.zennonix.init.DebugFlags
// UserDataUploader.kt, first-commit line 9
import app.paywall.ApiRequestExecutor
