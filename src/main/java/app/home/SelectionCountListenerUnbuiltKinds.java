package app.home;

/*
 * First-commit lines that were taken out of SelectionCountListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SelectionCountListener.java, first-commit line 47
    @Override
