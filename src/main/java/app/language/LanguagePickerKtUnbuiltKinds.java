package app.language;

/*
 * First-commit lines that were taken out of LanguagePickerKt with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LanguagePickerKt.java, first-commit line 18
import lannovo.schema.HashUtils;
// LanguagePickerKt.java, first-commit lines 38-40
import M0.g_2;
import M0.o_2;
import M0.r_2;
// LanguagePickerKt.java, first-commit lines 46-50
import e0.D_2;
import e0.O_2;
import e0.c0_2;
import e0.c_2;
import e0.e0_2;
// LanguagePickerKt.java, first-commit lines 52-56
import e0.p_2;
import e0.v_2;
import e0.w_2;

import h.n_2;
// LanguagePickerKt.java, first-commit lines 60-65
import m1.C_2;
import m1.i;
import m1.j;

import u0.D1_2;
import u0.F1_2;
// LanguagePickerKt.java, first-commit lines 71-76
import y0.Y0_2;
import y0.Y_2;
import y0.l0_2;
import y0.m_2;
import y0.p0_2;
import y0.q_2;
