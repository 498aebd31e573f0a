package app.auth.flow;

/*
 * First-commit lines that were taken out of SsoComposableContent with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SsoComposableContent.java, first-commit lines 13-14
import y0.m_2;
import y0.q_2;
