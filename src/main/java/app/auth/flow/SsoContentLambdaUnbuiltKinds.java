package app.auth.flow;

/*
 * First-commit lines that were taken out of SsoContentLambda with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SsoContentLambda.java, first-commit line 3
import G0.h_2;
// SsoContentLambda.java, first-commit line 8
import y0.m_2;
