package startup

/*
 * First-commit lines that were taken out of BlankCheckContinuation with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// BlankCheckContinuation.kt, first-commit lines 27-30
    } else {
        // The flags value is read but never used in this branch.
        val flags = DebugFlags.flags
        CacheHelper.clear()
