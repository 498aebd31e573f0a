package app.lifecycle;

/*
 * First-commit lines that were taken out of AppLifecycleTracker with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AppLifecycleTracker.java, first-commit lines 32-33
import scheduling.CoroutineScopeHolder;
import scheduling.DefaultDispatcher;
