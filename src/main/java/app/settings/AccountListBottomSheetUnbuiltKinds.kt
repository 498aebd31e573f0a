package app.settings

/*
 * First-commit lines that were taken out of AccountListBottomSheet with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AccountListBottomSheet.kt, first-commit line 3
import android.app.Activity
