package app.databinding;

/*
 * First-commit lines that were taken out of ListCardBinding with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ListCardBinding.java, first-commit lines 39-44
        Object[] bindings = K2.i.i(rootView, 7, viewIds);

        ImageView iconImageView = (ImageView) bindings[6];
        ImageView collapseButton = (ImageView) bindings[4];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
        ImageButton actionButton = (ImageButton) bindings[5];
