package app.language;

/*
 * First-commit lines that were taken out of LanguagePickerScreen with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LanguagePickerScreen.java, first-commit lines 18-21
import M0.h_2;
import M0.o_2;
import M0.r_2;
// LanguagePickerScreen.java, first-commit lines 33-34
import e0.c0_2;
import e0.e0_2;
// LanguagePickerScreen.java, first-commit line 41
import u0.P_2;
// LanguagePickerScreen.java, first-commit lines 45-46
import y0.l0_2;
import y0.q_2;
