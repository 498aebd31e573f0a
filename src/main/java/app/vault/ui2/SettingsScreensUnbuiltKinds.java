package app.vault.ui2;

/*
 * First-commit lines that were taken out of SettingsScreens with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SettingsScreens.java, first-commit line 12
import M0.r_2;
// SettingsScreens.java, first-commit lines 20-22
import e0.D_2;
import e0.c0_2;
import e0.e0_2;
// SettingsScreens.java, first-commit lines 24-25
import e0.v_2;
import e0.w_2;
// SettingsScreens.java, first-commit line 27
import k1.P_2;
// SettingsScreens.java, first-commit line 29
import m1.C_2;
// SettingsScreens.java, first-commit lines 31-33
import n1.Q0_2;
import n1.i0_2;
import n1.u0_2;
// SettingsScreens.java, first-commit line 37
import x1.O_2;
// SettingsScreens.java, first-commit lines 39-41
import y0.l0_2;
import y0.p0_2;
import y0.q_2;
