package app.dialogs

/*
 * First-commit lines that were taken out of AutoDismissDialogFragment with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AutoDismissDialogFragment.kt, first-commit line 16
import androidx.fragment.app.BackStackRecord
