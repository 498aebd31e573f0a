package app.tracking;

/*
 * First-commit lines that were taken out of ScreenLifecycleListener with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ScreenLifecycleListener.java, first-commit line 15
import settings.AppSettings;
// ScreenLifecycleListener.java, first-commit line 19
import state.AppState;
