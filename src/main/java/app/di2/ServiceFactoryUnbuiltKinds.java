package app.di2;

/*
 * First-commit lines that were taken out of ServiceFactory with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ServiceFactory.java, first-commit line 34
import app.zennonix.init.ZennonixRegistry;
