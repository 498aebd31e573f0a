package app.setup;

/*
 * First-commit lines that were taken out of SetupSecondaryCallbacks with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SetupSecondaryCallbacks.java, first-commit line 57
    @Override
// SetupSecondaryCallbacks.java, first-commit line 69
    @Override
