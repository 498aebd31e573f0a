package app.phone;

/*
 * First-commit lines that were taken out of BackupCodeClickListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// BackupCodeClickListener.java, first-commit line 3
import A.w0_2;
// BackupCodeClickListener.java, first-commit line 5
import Be.s_2;
