package app.auth;

/*
 * First-commit lines that were taken out of ObserverAdapter with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ObserverAdapter.java, first-commit line 5
import app.observers.ObserverCallback;
// ObserverAdapter.java, first-commit line 7
import app.util.ResultHandler;
