package app.autolock

/*
 * First-commit lines that were taken out of AutoLockManager with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AutoLockManager.kt, first-commit line 22
import vault.access.UserKeyHolder
// AutoLockManager.kt, first-commit line 24
import app.util.FileUtils
