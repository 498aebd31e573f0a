package app.auth.flow

/*
 * First-commit lines that were taken out of DelayedTrueTask with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DelayedTrueTask.kt, first-commit line 5
class DelayedTrueTask(private val flagState: MutableState<Boolean>) {
