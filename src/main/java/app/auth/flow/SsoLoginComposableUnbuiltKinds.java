package app.auth.flow;

/*
 * First-commit lines that were taken out of SsoLoginComposable with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SsoLoginComposable.java, first-commit line 3
import G0.h_2;
// SsoLoginComposable.java, first-commit lines 17-20
import y0.g_2;
import y0.l_2;
import y0.m_2;
import y0.q_2;
