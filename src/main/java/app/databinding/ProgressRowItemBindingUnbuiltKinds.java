package app.databinding;

/*
 * First-commit lines that were taken out of ProgressRowItemBinding with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ProgressRowItemBinding.java, first-commit lines 40-45
        View topDivider = (View) bindings[1];
        ImageButton actionButton = (ImageButton) bindings[8];
        TextView subtitleView = (TextView) bindings[5];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[6];
        ImageView iconView = (ImageView) bindings[3];
