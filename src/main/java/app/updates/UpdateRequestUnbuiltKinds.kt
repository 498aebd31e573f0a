package app.updates

/*
 * First-commit lines that were taken out of UpdateRequest with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// UpdateRequest.kt, first-commit line 11
import app.wrapped.flow.FlowUtils
