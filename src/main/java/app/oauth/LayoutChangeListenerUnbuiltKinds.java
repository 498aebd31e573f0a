package app.oauth;

/*
 * First-commit lines that were taken out of LayoutChangeListener with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LayoutChangeListener.java, first-commit line 12
import n.j1_2;
// LayoutChangeListener.java, first-commit line 46
                    boolean z = j1_2.a;
